package unnamed;

/** The logged-in user as the app server keeps it: id, creation time and last active time (ms). */
public class UserInfo2 {
    public String userId;
    public long createTime;
    public long lastActiveTime;
}
