package com.talratra.guang.pack.bean;

/** One entry of the privacy-policy config file. */
public class PrivacyConfigBean {

    public String categoryIn;
    public String categoryOut;
    public String content;
}
