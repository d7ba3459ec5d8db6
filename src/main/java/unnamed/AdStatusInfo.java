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
}
