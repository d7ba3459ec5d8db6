package unnamed;

import android.app.Activity;

/**
 * Hears a hosted page: attached to and detached from its activity, back pressed, messages and reports.
 */
public interface PageListener {

    boolean onBackPressed();

    void onMessage(String message);

    void onReport(ReportState state, Callback listener);

    void onAttach(Activity activity);

    void onDetach();

    /** Told the outcome of a report. */
    interface Callback {
    }
}
