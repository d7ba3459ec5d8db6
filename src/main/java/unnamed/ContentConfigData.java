package unnamed;

/**
 * The account's profile and state as the server answers them: the settings of {@link AdConfig6},
 * whether the account is unusable ({@code visible}) or cancelled ({@code pinned}), the notice shown then,
 * and the response's codes.
 */
public class ContentConfigData extends AdConfig6 {
    public int responseCode;
    public int statusCode;
    public int code;
    public String message;
    public String type;
    public String source;
    public String name;
    public int version;
    public boolean verified;
    public boolean fromCache;
    public boolean visible;
    public boolean pinned;
    public boolean autoPlay;
    public Long timestamp;
    public String coverUrl;
    public String description;
}
