/*
 * Forwards update-check lifecycle callbacks to a delegate taken from the session, wrapping each
 * call so any Throwable is passed to onError. setSession must run first, since it stores the
 * session and fetches the delegate. On a rejection it also builds a dialog presenter from the
 * session, bound to the session and given the rejected info, and then shows the dialog.
 */
package unnamed;

import android.app.Activity;

public final class CallbackProxy implements ResultCallback4 {

    /**
     * Set only by setSession, and onRejected dereferences it, so it must be set before a rejection
     * arrives.
     */
    private AdHost session;
    private ResultCallback4 delegate;

    @Override
    public void onStart() {
        try {
            // Read into a local once so the null check and the call use the same reference.
            final ResultCallback4 d = delegate;
            if (d != null) {
                d.onStart();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onAccepted(UpdateInfo2 info) {
        try {
            final ResultCallback4 d = delegate;
            if (d != null) {
                d.onAccepted(info);
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onRejected(UpdateInfo2 info) {
        try {
            final ResultCallback4 d = delegate;
            if (d != null) {
                d.onRejected(info);
            }

            // Runs after the delegate is notified, so an exception from the delegate skips the
            // dialog and goes to onError.
            final DialogPresenter presenter = session.createPresenter();
            presenter.bind(session);
            presenter.setDialogInfo(info);

            // Attach the dialog to the top activity when allowed, otherwise let the presenter show itself.
            final Activity activity = ActivityTracker.getInstance().getTopActivity();
            if (MainThreadUtils.isActivityAlive(activity) && session.getConfigs().canShow(info)) {
                DialogDismisser.schedule(presenter.createDialog(activity));
            } else {
                presenter.show();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onCancel() {
        try {
            final ResultCallback4 d = delegate;
            if (d != null) {
                d.onCancel();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onFinish() {
        try {
            final ResultCallback4 d = delegate;
            if (d != null) {
                d.onFinish();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void setSession(AdHost session) {
        this.session = session;
        // The delegate comes from the session's onStartTask, and a null result turns every
        // forwarding call into a no-op.
        this.delegate = session.onStartTask();
    }

    @Override
    public void onError(Throwable t) {
        try {
            final ResultCallback4 d = delegate;
            if (d != null) {
                d.onError(t);
            }
        } catch (Throwable ex) {
            // onError cannot route to itself, so a failure here is only printed, ending the error
            // chain.
            ex.printStackTrace();
        }
    }

}
