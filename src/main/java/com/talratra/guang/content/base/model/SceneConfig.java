/*
 * Serializable holder of scene and placement ids plus a platform name, with six public String
 * fields and one getter per field that returns it unchanged while timing the read.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {

    /**
     * The fields are public and never checked, so any of them may be null. Code that reads them
     * directly skips the getters and their timing but sees the same value.
     */
    public String sceneId;
    public String adId;
    public String adInsertId;
    public String placeId;
    public String platformName;
    public String id;

    /**
     * Returns adId as stored, including null; no default is substituted, unlike
     * ContentConfig.getChannelId.
     */
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adId;
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdInsertId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adInsertId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * id and sceneId are separate fields, so getId returns id and never falls back to sceneId.
     */
    public String getId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlaceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = placeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * platformName is returned as a plain string and is not checked against the ContentPlatform
     * constants.
     */
    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = platformName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = sceneId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
