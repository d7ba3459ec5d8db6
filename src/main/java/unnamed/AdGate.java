/*
 * Abstract check of whether an update can show, plus validity and readiness flags.
 */
package unnamed;

public abstract class AdGate {

    public abstract boolean canShow(UpdateInfo2 updateInfo);

    public abstract boolean isValid();

    public abstract boolean isReady();
}
