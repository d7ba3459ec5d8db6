package unnamed;

/** What a third-party login (WeChat, Alipay) answers, as sent on to the app server when binding. */
public class LoginResult {
    public String userId;
    public String token;
    public String sessionKey;
    public String nickname;
    public String avatar;
    public String mobile;
    public String expireTime;
    public String aliOpenId;
    public String aliUserId;
    public String firstInfo;
    public String secondInfo;
    public String thirdInfo;
    public String fourthInfo;
    public String fifthInfo;
    public String sixthInfo;
    public String seventhInfo;
    public String eighthInfo;
    public String ninthInfo;
    public String tenthInfo;
    public String eleventhInfo;

    public LoginResult() {
    }
}
