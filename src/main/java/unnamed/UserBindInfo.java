package unnamed;

/** The account bound to the user (Alipay): its id, nick name and user name. */
public class UserBindInfo {
    private String bindId;
    private String nickName;
    private String userName;

    public String getBindId() { return bindId; }
    public void setBindId(String bindId) { this.bindId = bindId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
