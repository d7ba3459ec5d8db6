package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Catches uncaught exceptions while started: writes a report (address, mode, extras, stack trace) into the
 * app's crash_reports folder, then hands the exception on to the handler that was there before.
 */
public final class CrashReportBuilder implements Thread.UncaughtExceptionHandler {

    private static final CrashReportBuilder INSTANCE = new CrashReportBuilder();

    private Context context;
    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    private Bundle extras;
    private Thread.UncaughtExceptionHandler previous;
    private boolean started;

    private CrashReportBuilder() {
    }

    public static CrashReportBuilder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        started = true;
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(previous);
        started = false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            File dir = new File(context.getFilesDir(), "crash_reports");
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
                out.println("uri: " + reportUri);
                out.println("mode: " + interactionMode);
                out.println("thread: " + thread.getName());
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        out.println(key + ": " + extras.get(key));
                    }
                }
                error.printStackTrace(out);
            }
        } catch (Exception ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
