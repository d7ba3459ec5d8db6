package unnamed;

import android.content.Intent;

/** The log formatter for an Intent record (LogHandler). */
public interface IntentFormatter extends Formatter<Intent> {
}
