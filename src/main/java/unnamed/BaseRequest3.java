package unnamed;

import android.content.Context;

/** A network client of one server function whose requests are built with a JSON request builder. */
public abstract class BaseRequest3 extends NetworkClient {

    public BaseRequest3(Context context) {
        super(context);
    }
}
