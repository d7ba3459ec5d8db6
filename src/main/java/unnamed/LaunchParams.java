package unnamed;

/** What a launch JSON asks to open: id, type, address and extra data. */
public class LaunchParams {
    public String id;
    public String type;
    public String url;
    public String extra;
}
