package unnamed;

/** A stored on/off switch. */
public interface Toggle {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
