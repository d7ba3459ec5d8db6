package com.talratra.guang.pack.bean;

/** One network's bid kept for the next request: price, session and whether it was shown. */
public class BidRecordBean {

    public String sessionId;
    public String sourceSessionId;
    public String codeId;
    public String sourceType;
    public int adType;
    public double ecpm;
    public String extra;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String codeId, String sourceType, int adType,
                         double ecpm, String extra, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.codeId = codeId;
        this.sourceType = sourceType;
        this.adType = adType;
        this.ecpm = ecpm;
        this.extra = extra;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
