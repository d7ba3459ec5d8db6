/*
 * Serializable holder of content placement parameters. Its ad slot ids are bound to differently
 * named JSON keys through JSONField, the channel id is derived from the first entry of channelIds,
 * and the session id is generated on first read and then cached.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportParams;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

    /**
     * 参数信息
     */
    public String audienceId;
    public List<String> channelIds;
    public String adPosId;
    public String contentPosName;
    public String contentPosId;
    public String platform;
    public String prdId;
    public String stgId;
    public String type;
    public String promoteId;
    public String sourceId;
    public String style;

    /**
     * 穿山甲广告
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    /**
     * Each JSONField name is the JSON key, so for example a key incentiveAdvertisingId fills
     * csjAdCodeExciteId.
     */
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    /**
     * getSessionId treats null and empty alike, so setting either makes the next read generate a
     * fresh id.
     */
    private String mSessionId;

    /**
     * Only the first element of channelIds is used. The method returns 1090 when the list is null
     * or empty, when that element is null or empty, or when it does not parse as an int. Example:
     * ["25","7"] gives 25, while [" 25"] and ["abc"] give 1090 because parseInt rejects spaces and
     * letters. A value past Integer.MAX_VALUE also falls back to 1090.
     */
    public int getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (channelIds == null || channelIds.isEmpty()) {
            // 耗时超过阈值时输出
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        String channelId = channelIds.get(0);
        if (TextUtils.isEmpty(channelId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038705L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }

        int defaultChannelId = 1090;
        try {
            defaultChannelId = Integer.parseInt(channelId);
        } catch (Exception ignore) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultChannelId;
    }

    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The id is created only when none is stored and is then kept, so repeated reads return
        // the same value until setSessionId replaces it.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportParams.createUniqueId();
        }
        String sessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
