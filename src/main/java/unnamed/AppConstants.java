package unnamed;

/** Constants of the content module's requests. */
public final class AppConstants {

    /** The largest int as text: "no limit" for a request's count parameter. */
    public static final String maxIntText = String.valueOf(Integer.MAX_VALUE);

    private AppConstants() {
    }
}
