package unnamed;

/** The account bound to the user (Alipay): its id, nick name, user name and head images. */
public class UserBindInfo {
    private String bindId;
    private String nickName;
    private String userName;
    private String headUrl;
    private String avatarUrl;
    private String defaultAvatarUrl;

    public String getBindId() { return bindId; }
    public void setBindId(String bindId) { this.bindId = bindId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getDefaultAvatarUrl() { return defaultAvatarUrl; }
    public void setDefaultAvatarUrl(String defaultAvatarUrl) { this.defaultAvatarUrl = defaultAvatarUrl; }
}
