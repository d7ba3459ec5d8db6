/*
 * Holds two settings, an enabled flag and a callback Url, built through the nested Builder. The
 * constructor is private and Options has no setters, so values are fixed once build() copies them
 * in. A builder left unset yields enabled false and callback null, the Java field defaults.
 */
package unnamed;

public final class Options {

    private boolean enabled;
    private Url callback;

    private Options() {
    }

    /**
     * The only way to obtain a Builder, since its constructor is private.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long endTime = System.currentTimeMillis();
        long threshold = 1715683038702L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long endTime = System.currentTimeMillis();
        long threshold = 1715683038702L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Url getCallback() {
        long startTime = System.currentTimeMillis();
        Url result = callback;
        long endTime = System.currentTimeMillis();
        long threshold = 1715683038702L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 构造器
     */
    public static class Builder {
        /**
         * Builder state mirrors Options and stays on the builder after build(), so one builder can
         * produce several Options, each a separate object holding the values current at its
         * build() call.
         */
        private boolean enabled;
        private Url callback;

        private Builder() {
        }

        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long endTime = System.currentTimeMillis();
            long threshold = 1715683038702L;
            if (endTime - startTime > threshold) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts null; nothing is validated here or in build().
         */
        public Builder setCallback(Url callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long endTime = System.currentTimeMillis();
            long threshold = 1715683038702L;
            if (endTime - startTime > threshold) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new Options on every call, so later setter calls on this builder do not change
         * Options already built.
         */
        public Options build() {
            long startTime = System.currentTimeMillis();
            Options options = new Options();
            options.callback = this.callback;
            options.enabled = this.enabled;
            long endTime = System.currentTimeMillis();
            long threshold = 1715683038702L;
            if (endTime - startTime > threshold) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return options;
        }
    }
}
