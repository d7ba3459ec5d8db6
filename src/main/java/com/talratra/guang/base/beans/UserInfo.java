package com.talratra.guang.base.beans;

/** The signed-in user as the app server returns it. */
public class UserInfo {
    private String userId;
    private String accessToken;
    private String deviceId;
    private String currentCity;
    private long ctime;
    private long currentTimeStamp;
    private String headImgUrl;
    private int sex;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getWeixinName() { return weixinName; }
    public void setWeixinName(String weixinName) { this.weixinName = weixinName; }
    public String getWeixinOpenId() { return weixinOpenId; }
    public void setWeixinOpenId(String weixinOpenId) { this.weixinOpenId = weixinOpenId; }
    public String getWeixinUnionId() { return weixinUnionId; }
    public void setWeixinUnionId(String weixinUnionId) { this.weixinUnionId = weixinUnionId; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
}
