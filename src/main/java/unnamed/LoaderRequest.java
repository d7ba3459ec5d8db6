/*
 * Holds the settings for one ad-load request (ad unit id, app id, loader, tracking tag, and test,
 * preload and mute flags) and builds it through the nested AdConfigBuilder. A caller starts with
 * AdConfigBuilder.of(tag), chains with-calls that store values in the builder, and then calls
 * build(), which creates a LoaderRequest and copies each builder field into it through the static
 * setters. After that, the getters read the values back, and appendTrackingTag and the static
 * setters can still change a built request. Every method reads the clock before and after its work
 * and prints the elapsed milliseconds only if the difference exceeds the constant threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The constructor is private and takes no arguments, so within this file the only way to get an
 * instance is build(). Any field the builder never set keeps the Java default: null for the
 * strings and loader, false for the flags.
 */
public class LoaderRequest {
    private String adUnitId;
    private boolean testMode;
    private AdLoader loader;
    private String appId;
    private boolean preload;
    private String trackingTag;
    private boolean muted;

    /**
     * The static setters take the target request as their first argument and return the value they
     * stored, not the request, so they cannot be chained like the builder's with-methods. Their
     * public access also means a request stays mutable after build.
     */
    public static boolean setTestMode(LoaderRequest loaderRequest, boolean b) {
        long startTime = System.currentTimeMillis();
        loaderRequest.testMode = b;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }

    /**
     * Stores s unchanged and returns it; a null or empty id is accepted without any check.
     */
    public static String setAdUnitId(LoaderRequest loaderRequest, String s) {
        long startTime = System.currentTimeMillis();
        loaderRequest.adUnitId = s;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public static boolean setPreload(LoaderRequest loaderRequest, boolean b) {
        long startTime = System.currentTimeMillis();
        loaderRequest.preload = b;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }

    /**
     * Only the AdLoader reference is stored, so the request and whoever supplied the loader share
     * the same object.
     */
    public static AdLoader setLoader(LoaderRequest loaderRequest, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        loaderRequest.loader = adLoader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adLoader;
    }

    public static String setAppId(LoaderRequest loaderRequest, String s) {
        long startTime = System.currentTimeMillis();
        loaderRequest.appId = s;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Replaces the tag completely, unlike appendTrackingTag, which keeps the old tag and adds to
     * its front.
     */
    public static String setTrackingTag(LoaderRequest loaderRequest, String s) {
        long startTime = System.currentTimeMillis();
        loaderRequest.trackingTag = s;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public static boolean setMuted(LoaderRequest loaderRequest, boolean b) {
        long startTime = System.currentTimeMillis();
        loaderRequest.muted = b;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }

    /**
     * The getters return the field as it is at the moment of the call, so they reflect any later
     * static-setter or appendTrackingTag change made after build.
     */
    public boolean isMuted() {
        long startTime = System.currentTimeMillis();
        boolean result = muted;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String result = appId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns null if neither withLoader nor setLoader was ever called for this request.
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = loader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        boolean result = testMode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean result = preload;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = adUnitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the tag from of(tag) or withTrackingTag, changed by any appendTrackingTag calls made
     * since build.
     */
    public String getTrackingTag() {
        long startTime = System.currentTimeMillis();
        String result = trackingTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // Puts s in front of the current tracking tag.
    public void appendTrackingTag(String s) {
        // String concatenation turns a null operand into the text "null". For example, a current
        // tag "b" with s = "a" becomes "ab", while a null current tag with s = "a" becomes
        // "anull".
        long startTime = System.currentTimeMillis();
        trackingTag = s + trackingTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Keeping this private sends every construction through AdConfigBuilder.build, which sets all
     * seven fields.
     */
    private LoaderRequest() {
    }

    /**
     * Mirrors the seven LoaderRequest fields one for one; each with-method overwrites a single
     * field and returns this, so calls can be chained in any order.
     */
    public static final class AdConfigBuilder {
        private String adUnitId;
        private boolean testMode;
        private AdLoader loader;
        private String appId;
        private boolean preload;
        private boolean muted;
        private String trackingTag;

        /**
         * The tag passed here is the builder's starting tracking tag; a later withTrackingTag call
         * replaces it.
         */
        private AdConfigBuilder(String tag) {
            this.trackingTag = tag;
        }

        /**
         * Each call returns a fresh builder with only the tracking tag set and every other field
         * at its default.
         */
        public static AdConfigBuilder of(String tag) {
            long startTime = System.currentTimeMillis();
            AdConfigBuilder result = new AdConfigBuilder(tag);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        public AdConfigBuilder withTestMode(boolean isTest) {
            long startTime = System.currentTimeMillis();
            this.testMode = isTest;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Overwrites the tag given to of(tag); the last value set before build() is the one that
         * is copied.
         */
        public AdConfigBuilder withTrackingTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.trackingTag = tag;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public AdConfigBuilder withMuted(boolean muted) {
            long startTime = System.currentTimeMillis();
            this.muted = muted;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the id as given; build() does not check it, so a missing id reaches the request
         * as null.
         */
        public AdConfigBuilder withAdUnitId(String adUnitId) {
            long startTime = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public AdConfigBuilder withPreload(boolean preload) {
            long startTime = System.currentTimeMillis();
            this.preload = preload;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Only the reference is stored, and build() passes the same AdLoader object to every
         * request it creates.
         */
        public AdConfigBuilder withLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Each call creates a new LoaderRequest from the builder's current values, so one builder
         * can produce several requests. Changing the builder afterward does not alter a request
         * already built, although they share the same loader object.
         */
        public LoaderRequest build() {
            long startTime = System.currentTimeMillis();
            LoaderRequest config = new LoaderRequest();
            // None of the seven setter calls depends on another, so their order has no effect on
            // the result; each one copies a builder field into config.
            LoaderRequest.setTrackingTag(config, this.trackingTag);
            LoaderRequest.setAdUnitId(config, this.adUnitId);
            LoaderRequest.setAppId(config, this.appId);
            LoaderRequest.setLoader(config, this.loader);
            LoaderRequest.setTestMode(config, this.testMode);
            LoaderRequest.setPreload(config, this.preload);
            LoaderRequest.setMuted(config, this.muted);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return config;
        }

        /**
         * Without this call the built request's appId is null, because build() copies the builder
         * field even when it was never set.
         */
        public AdConfigBuilder withAppId(String appId) {
            long startTime = System.currentTimeMillis();
            this.appId = appId;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030912L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
    }
}
