/*
 * Holds twelve settings: five true-by-default flags, a verbose flag, a retry count, a name and
 * four listener or callback references. They are assembled through the nested Builder. newBuilder
 * fixes the name, the with methods record values on the builder and return it for chaining, and
 * build creates a Config3 and copies every builder field into it through the public static
 * setters. The getters read those fields back as stored, and no method validates or transforms a
 * value on the way. Because the static setters are public, any caller holding a built instance can
 * still change it afterwards.
 */
package unnamed;

public final class Config3 {

    /**
     * The private constructor means instances come only from Builder.build. Until build assigns
     * them, the fields hold Java defaults (false, 0 and null), not the builder's defaults.
     */
    private Config3() { }

    /** Factory method for building a configured instance. */
    public static Builder newBuilder(String name) {
        // The method reads the clock before and after its work and prints only when the difference
        // in milliseconds exceeds the fixed threshold. The same timing wrapper recurs in every
        // method below and does not change the returned value.
        long __ts = System.currentTimeMillis();
        Builder __cr =  new Builder(name);
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __cr;
    }

/**
 * The builder can be reused. Each build call produces a separate Config3 holding the builder's
 * values at that moment, so later with calls do not touch earlier results, although
 * reference-typed settings point to the same objects as the builder's.
 */
public static class Builder {

        private final String name;


        /**
         * Policy, handler, serializer and filter start null and stay null in the built instance
         * unless their with method is called.
         */
        private PlaybackListener policy;

        /**
         * Strict, secure, compressed, enabled and logging default to true here, while verbose
         * defaults to false. So newBuilder(name).build() with no with calls yields those five
         * flags true, verbose false, retries 0 and null references.
         */
        private boolean strict = true;

        private ResponseListener handler;

        private AdCallback4 serializer;

        private boolean secure = true;

        private boolean compressed = true;

        private boolean enabled = true;

        private boolean logging = true;

        /**
         * Retries starts at 0. withRetries stores any int, including zero or negatives, with no
         * bounds check.
         */
        private int retries;

        private TrackingCallback filter;

        private boolean verbose = false;

        private Builder(String name) { this.name = name; }

        /**
         * Each with method assigns one field and returns the same builder, so calls chain. Calling
         * one twice keeps only the last value; for example, withRetries(3).withRetries(5) builds
         * with retries 5. Null arguments are stored as given.
         */
        public Builder withPolicy(PlaybackListener v) {
        long __ts = System.currentTimeMillis();
            this.policy = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        /**
         * A false passed here is the only way to turn strict off, since its default is true.
         */
        public Builder withStrict(boolean v) {
        long __ts = System.currentTimeMillis();
            this.strict = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        public Builder withHandler(ResponseListener v) {
        long __ts = System.currentTimeMillis();
            this.handler = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        public Builder withSerializer(AdCallback4 v) {
        long __ts = System.currentTimeMillis();
            this.serializer = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        public Builder withSecure(boolean v) {
        long __ts = System.currentTimeMillis();
            this.secure = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        public Builder withCompressed(boolean v) {
        long __ts = System.currentTimeMillis();
            this.compressed = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        public Builder withEnabled(boolean v) {
        long __ts = System.currentTimeMillis();
            this.enabled = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        public Builder withLogging(boolean v) {
        long __ts = System.currentTimeMillis();
            this.logging = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        /**
         * The value is copied as is into the built instance by setRetries.
         */
        public Builder withRetries(int v) {
        long __ts = System.currentTimeMillis();
            this.retries = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        public Builder withFilter(TrackingCallback v) {
        long __ts = System.currentTimeMillis();
            this.filter = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        /**
         * Verbose is the only flag whose builder default is false.
         */
        public Builder withVerbose(boolean v) {
        long __ts = System.currentTimeMillis();
            this.verbose = v;
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this; }

        /**
         * Creates a fresh Config3 and copies all twelve builder fields into it. The order of the
         * setter calls has no effect on the result because each call writes a distinct field. The
         * setters' return values are ignored here.
         */
        public Config3 build() {
        long __ts = System.currentTimeMillis();
            Config3 __cr =  new Config3();
            Config3.setHandler(__cr, handler);
            Config3.setFilter(__cr, filter);
            // Strict is written through setStrict2, the one setter whose name differs from the
            // field it assigns.
            Config3.setStrict2(__cr, strict);
            Config3.setSecure(__cr, this.secure);
            Config3.setCompressed(__cr, this.compressed);
            Config3.setLogging(__cr, logging);
            Config3.setEnabled(__cr, this.enabled);
            Config3.setRetries(__cr, this.retries);
            Config3.setVerbose(__cr, this.verbose);
            // The name comes from the builder constructor, not from a with method.
            Config3.setName(__cr, name);
            Config3.setSerializer(__cr, serializer);
            Config3.setPolicy(__cr, policy);
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1715683038722L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // The instance is returned fully populated. Any field the builder never set carries
            // the builder default shown in its declaration above.
            return __cr;
        }
    }

    /**
     * Fields of the built instance. They are written only through the static setters below and
     * read through the getters.
     */
    private boolean strict;

    private ResponseListener handler;

    private boolean verbose;

    private AdCallback4 serializer;

    private boolean enabled;

    private PlaybackListener policy;

    private boolean secure;

    private String name;

    private int retries;

    private TrackingCallback filter;

    private boolean compressed;

    private boolean logging;

    /**
     * Each getter returns its field exactly as build or a later static setter left it, with no
     * fallback: an unset reference reads as null and an unset retry count as 0.
     */
    public boolean isStrict() {
        long __ts = System.currentTimeMillis();
        boolean __rt0 = strict;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt0;
    }

    public ResponseListener getHandler() {
        long __ts = System.currentTimeMillis();
        ResponseListener __rt1 = handler;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt1;
    }

    public boolean isVerbose() {
        long __ts = System.currentTimeMillis();
        boolean __rt2 = verbose;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt2;
    }

    public AdCallback4 getSerializer() {
        long __ts = System.currentTimeMillis();
        AdCallback4 __rt3 = serializer;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt3;
    }

    public boolean isEnabled() {
        long __ts = System.currentTimeMillis();
        boolean __rt4 = enabled;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt4;
    }

    public boolean isSecure() {
        long __ts = System.currentTimeMillis();
        boolean __rt5 = secure;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt5;
    }

    public PlaybackListener getPolicy() {
        long __ts = System.currentTimeMillis();
        PlaybackListener __rt6 = policy;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt6;
    }

    /**
     * Returns the name given to newBuilder, possibly null, unless setName later replaced it.
     */
    public String getName() {
        long __ts = System.currentTimeMillis();
        String __rt7 = name;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt7;
    }

    /**
     * No range is enforced, so this can return any int the builder or setRetries stored, including
     * negatives.
     */
    public int getRetries() {
        long __ts = System.currentTimeMillis();
        int __rt8 = retries;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt8;
    }

    public TrackingCallback getFilter() {
        long __ts = System.currentTimeMillis();
        TrackingCallback __rt9 = filter;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt9;
    }

    public boolean isCompressed() {
        long __ts = System.currentTimeMillis();
        boolean __rt10 = compressed;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt10;
    }

    public boolean isLogging() {
        long __ts = System.currentTimeMillis();
        boolean __rt11 = logging;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __rt11;
    }

    /**
     * Each static setter takes its target instance explicitly, assigns one field and returns the
     * value just assigned, so the call can be used as an expression. A null instance makes the
     * field write throw NullPointerException.
     */
    public static AdCallback4 setSerializer(Config3 __instance, AdCallback4 v) {
        long __ts = System.currentTimeMillis();
        __instance.serializer = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Stores the retry count unchecked. For example, setRetries(cfg, -1) returns -1 and getRetries
     * then reports -1.
     */
    public static int setRetries(Config3 __instance, int v) {
        long __ts = System.currentTimeMillis();
        __instance.retries = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    public static PlaybackListener setPolicy(Config3 __instance, PlaybackListener v) {
        long __ts = System.currentTimeMillis();
        __instance.policy = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    public static boolean setEnabled(Config3 __instance, boolean v) {
        long __ts = System.currentTimeMillis();
        __instance.enabled = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    public static TrackingCallback setFilter(Config3 __instance, TrackingCallback v) {
        long __ts = System.currentTimeMillis();
        __instance.filter = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    public static boolean setCompressed(Config3 __instance, boolean v) {
        long __ts = System.currentTimeMillis();
        __instance.compressed = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    public static boolean setLogging(Config3 __instance, boolean v) {
        long __ts = System.currentTimeMillis();
        __instance.logging = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Allows renaming a built instance even though the builder fixes its name at creation.
     */
    public static String setName(Config3 __instance, String v) {
        long __ts = System.currentTimeMillis();
        __instance.name = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Like the other setters, this writes the field immediately. A Config3 shared between callers
     * therefore changes for all of them at once.
     */
    public static boolean setSecure(Config3 __instance, boolean v) {
        long __ts = System.currentTimeMillis();
        __instance.secure = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    public static boolean setVerbose(Config3 __instance, boolean v) {
        long __ts = System.currentTimeMillis();
        __instance.verbose = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Assigns the strict field. The suffix in the name does not point to a second strict field,
     * since only one exists.
     */
    public static boolean setStrict2(Config3 __instance, boolean v) {
        long __ts = System.currentTimeMillis();
        __instance.strict = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Sets the handler read by getHandler. Passing null clears it.
     */
    public static ResponseListener setHandler(Config3 __instance, ResponseListener v) {
        long __ts = System.currentTimeMillis();
        __instance.handler = v;
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1715683038723L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

}
