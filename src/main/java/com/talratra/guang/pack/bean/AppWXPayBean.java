package com.talratra.guang.pack.bean;

/** The server's WeChat Pay order, as handed to the WeChat SDK's PayReq. */
public class AppWXPayBean {

    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
