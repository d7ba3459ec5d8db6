/*
 * Abstract base for a plugin tied to one AdRequest host, which is fixed at construction.
 * Subclasses provide the attach, lifecycle, availability and state methods. performAction only
 * forwards a user-action callback to the host through setListener.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class LoginPlugin {
    private final AdRequest host;

    public LoginPlugin(AdRequest host) {
        this.host = host;
    }

    public AdRequest getHost() {
        return host;
    }

    public abstract void attach(Activity context, @NonNull AdRequest request);

    public abstract void prepare(Activity context);

    public abstract boolean isAvailable();

    public abstract void start();

    public abstract void stop();

    public abstract void release();

    public abstract void refresh();

    public abstract void launch(Activity context);

    public abstract AdInfo2 getState();

    public abstract void cancel();

    public abstract void reset();

    public void performAction(AdCallback2 userAction) {
        host.setListener(userAction);
    }
}
