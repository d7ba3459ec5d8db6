/*
 * Data model for a bid request that fastjson maps to and from JSON. Each @JSONField name fixes the
 * wire key, often short or snake_case, independent of the Java field name. Nested static classes
 * mirror the nested JSON objects: impressions with an optional video, the device with geo and an
 * ext block of identifiers, the app, and a request-level ext. Primitive int fields always hold a
 * value and default to 0, while reference fields stay null until assigned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest2 {
    /**
     * One entry per impression, under the wire key "imp".
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "cur")
    @Nullable
    public List<String> curList;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "ext")
    public ExtInfo extInfo;

    /**
     * A single impression: its id, tag id, floor currency and an optional video description.
     */
    public static class Impression {
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        @Nullable
        public Video video;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "id")
        public String impId;

        /**
         * The width and height are primitives that default to 0. The duration limits are boxed
         * Integers, so they can be absent instead of 0.
         */
        public static class Video {
            @JSONField(name = "w")
            public int videoWidth;

            @JSONField(name = "h")
            public int videoHeight;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
        }
    }

    public static class Device {
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "model")
        @Nullable
        public String model;

        @JSONField(name = "h")
        public int height;

        /**
         * The only field here with an initial value: it is set from StringDecoder.decode when a
         * Device is constructed, and a caller may overwrite it.
         */
        @JSONField(name = "os")
        @Nullable
        public String osName = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ext")
        public DeviceExt ext;

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "ip")
        public String ip;

        /**
         * Coordinates are kept as strings, and the longitude uses the wire key "long".
         */
        public static class Geo {
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;

            @JSONField(name = "lat")
            public String lat;
        }

        /**
         * Device identifiers and time zone, nested under the device's "ext" key.
         */
        public static class DeviceExt {
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;
        }
    }

    public static class App {
        @JSONField(name = "name")
        @Nullable
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "id")
        public String appId;
    }

    /**
     * Request-level extension flags. The Boolean fields are boxed, so each can be true, false or
     * unset.
     */
    public static class ExtInfo {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
    }
}
