/*
 * Carries a name, an enabled flag, a tag and a request callback, filled in by the nested
 * SettingsBuilder. Callers start with newBuilder(name), may call setCallback and setTag, then call
 * build(), which creates a Settings2 and copies each builder value into it through the static
 * setters. Those setters are public and return the value they store, so fields can still be
 * overwritten after building. Calling setTag on the builder also turns the enabled flag off.
 */
package unnamed;

public final class Settings2 {
    private String name;
    private boolean enabled;
    private String tag;
    private AdRequestCallback callback;
    private AdListener2 listener;

    /**
     * Private, so outside this class an instance comes only from SettingsBuilder.build().
     */
    private Settings2() {
    }

    public static class SettingsBuilder {
        private final String name2;
        /**
         * Defaults to true and only setTag clears it, so settings built without a tag are enabled.
         */
        private boolean enabled4 = true;
        private String tag2;
        private AdRequestCallback callback;

        /**
         * Private, so builders come from newBuilder, and the name is fixed at creation with no
         * builder setter.
         */
        private SettingsBuilder(String s) {
            this.name2 = s;
        }

        public SettingsBuilder setCallback(AdRequestCallback callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683038718L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Besides storing the tag, this sets enabled4 to false even when tag is null, and nothing
         * on the builder sets it back; for example newBuilder("a").setTag("t").build() gives
         * isEnabled() false and getTag() "t".
         */
        public SettingsBuilder setTag(String tag) {
            long startTime = System.currentTimeMillis();
            tag2 = tag;
            enabled4 = false;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683038718L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Each call makes a new Settings2 from the builder's current values, so one builder can
         * produce several objects; callback and tag stay null if their setters were never called.
         */
        public Settings2 build() {
            long startTime = System.currentTimeMillis();
            Settings2 settings = new Settings2();
            Settings2.setCallback(settings, callback);
            setName(settings, name2);
            Settings2.setTag(settings, tag2);
            setEnabled(settings, enabled4);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683038718L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return settings;
        }
    }

    public static SettingsBuilder newBuilder(String s) {
        long startTime = System.currentTimeMillis();
        SettingsBuilder result = new SettingsBuilder(s);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The static setters write straight into the given instance and return the argument, which
     * lets build fill an object made through the private constructor.
     */
    public static String setName(Settings2 settings, String s) {
        long startTime = System.currentTimeMillis();
        settings.name = s;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    /**
     * Receives the builder's enabled4 during build.
     */
    public static boolean setEnabled(Settings2 settings, boolean z) {
        long startTime = System.currentTimeMillis();
        settings.enabled = z;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    public static String setTag(Settings2 settings, String s) {
        long startTime = System.currentTimeMillis();
        settings.tag = s;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public static AdRequestCallback setCallback(Settings2 settings, AdRequestCallback adRequestCallback) {
        long startTime = System.currentTimeMillis();
        settings.callback = adRequestCallback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adRequestCallback;
    }

    /**
     * Returns the string given to newBuilder, unless setName was called later.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = this.name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public AdListener2 getListener() {
        long startTime = System.currentTimeMillis();
        AdListener2 result = this.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * True unless the builder's setTag ran or setEnabled later stored false.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Null when setTag was never called on the builder.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = this.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Null unless a callback was given to the builder or setCallback was called afterward.
     */
    public AdRequestCallback getCallback() {
        long startTime = System.currentTimeMillis();
        AdRequestCallback result = this.callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683038718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
