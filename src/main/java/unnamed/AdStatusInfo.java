package unnamed;

/**
 * 应用配置中与设备标识相关的参数
 */
public class AdStatusInfo {
    private String openIdParam;

    public String getOpenIdParam() {
        return openIdParam;
    }

    public void setOpenIdParam(String openIdParam) {
        this.openIdParam = openIdParam;
    }

    private boolean fileLogEnabled;

    public boolean isFileLogEnabled() {
        return fileLogEnabled;
    }

    private String appKey;
    private ResultCallback11 callback;
    private String userId;

    public String getAppKey() {
        return appKey;
    }

    public ResultCallback11 getCallback() {
        return callback;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
