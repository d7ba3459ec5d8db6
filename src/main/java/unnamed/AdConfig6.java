package unnamed;

/** The account's settings as the server gives them; overrideEnabled is set once the user's choice is known. */
public class AdConfig6 {
    public boolean enabled;
    public Boolean overrideEnabled;

    public boolean isEnabled() {
        return overrideEnabled != null ? overrideEnabled : enabled;
    }
}
