/*
 * Holds eight optional string fields that are filled through a nested builder and later turned
 * into looked-up values. Url.builder() creates a Builder, its chained setters store values, and
 * build() copies every stored value into a fresh Url through the public static setters. Each
 * resolve method passes two decoded strings plus one stored field to a PlatformKeyStore singleton
 * lookup and returns that result unchanged. Because the static setters are public, a built Url can
 * still be changed afterwards, and the next resolve call sees the new value.
 */
package unnamed;

public final class Url {

    /**
     * The fields have no getters, and each is read only by its own resolve method, so a value
     * stored here matters only for that lookup. All start as null and stay null unless set.
     */
    private String host;
    private String path;
    private String query;
    private String fragment;
    private String user;
    private String password;
    private String name;
    private String title;

    /**
     * This is the only way to obtain a Builder, since the Builder constructor is private. Each
     * call returns a new, empty builder, so values never carry over between builds.
     */
    public static Builder builder() {
        // Every method follows the same timing pattern: it takes the start time, does its work,
        // and prints the elapsed milliseconds with a decoded suffix only when that difference
        // exceeds the long constant. The returned value never depends on this check.
        long start = System.currentTimeMillis(), end;
        var builder = new Builder();
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * Assigns the field and returns the assigned value, which is the argument itself, including
     * null, and build() discards that return value. A null url argument throws
     * NullPointerException at the assignment.
     */
    public static String setHost(Url url, String host) {
        long start = System.currentTimeMillis(), end;
        var res = url.host = host;
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String setPath(Url url, String path) {
        long start = System.currentTimeMillis(), end;
        var res = url.path = path;
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String setQuery(Url url, String query) {
        long start = System.currentTimeMillis(), end;
        var res = url.query = query;
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String setFragment(Url url, String fragment) {
        long start = System.currentTimeMillis(), end;
        var res = url.fragment = fragment;
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String setUser(Url url, String user) {
        long start = System.currentTimeMillis(), end;
        var res = url.user = user;
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String setPassword(Url url, String password) {
        long start = System.currentTimeMillis(), end;
        var res = url.password = password;
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String setName(Url url, String name) {
        long start = System.currentTimeMillis(), end;
        var res = url.name = name;
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String setTitle(Url url, String title) {
        long start = System.currentTimeMillis(), end;
        var res = url.title = title;
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Passes the stored path, possibly null, as the third argument to getAppSecureKey. The first
     * two arguments are decoded again on each call rather than cached.
     */
    public String resolvePath() {
        long start = System.currentTimeMillis(), end;
        var res = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Host is the only field looked up with getAppPartner, while the other seven use
     * getAppSecureKey, getAppKey or getAppId.
     */
    public String resolveHost() {
        long start = System.currentTimeMillis(), end;
        var res = PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), host);
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Uses the same lookup as resolvePath and resolveFragment, reading the title field instead.
     */
    public String resolveTitle() {
        long start = System.currentTimeMillis(), end;
        var res = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * User, name and password all go through getAppKey, and each reads its own field, so setting
     * only one of them leaves the other two lookups working with null.
     */
    public String resolveUser() {
        long start = System.currentTimeMillis(), end;
        var res = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), user);
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public String resolveName() {
        long start = System.currentTimeMillis(), end;
        var res = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public String resolvePassword() {
        long start = System.currentTimeMillis(), end;
        var res = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), password);
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Query is the only field sent to getAppId.
     */
    public String resolveQuery() {
        long start = System.currentTimeMillis(), end;
        var res = PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), query);
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Fragment goes to getAppSecureKey like path and title, and an unset fragment is passed as
     * null.
     */
    public String resolveFragment() {
        long start = System.currentTimeMillis(), end;
        var res = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
        if ((end = System.currentTimeMillis() - start) > 1715683038701L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Private so that a Url is made only inside this class, in practice by Builder.build(), and
     * outside code cannot create an empty Url directly.
     */
    private Url() {
    }

    /**
     * Collects the eight values before a Url exists. Each setter stores one value and returns
     * this, so calls can be chained in any order, and a later call for the same field overwrites
     * the earlier one.
     */
    public static class Builder {

        private String host;
        private String path;
        private String query;
        private String fragment;
        private String user;
        private String password;
        private String name;
        private String title;

        /**
         * For example, setPassword("a").setPassword("b") leaves password as "b", and build() then
         * copies "b" into the Url.
         */
        public Builder setPassword(String password) {
            long start = System.currentTimeMillis(), end;
            this.password = password;
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setQuery(String query) {
            long start = System.currentTimeMillis(), end;
            this.query = query;
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setName(String name) {
            long start = System.currentTimeMillis(), end;
            this.name = name;
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setTitle(String title) {
            long start = System.currentTimeMillis(), end;
            this.title = title;
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setPath(String path) {
            long start = System.currentTimeMillis(), end;
            this.path = path;
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setHost(String host) {
            long start = System.currentTimeMillis(), end;
            this.host = host;
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setFragment(String fragment) {
            long start = System.currentTimeMillis(), end;
            this.fragment = fragment;
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Creates a new Url on every call and copies all eight fields, with unset ones copied as
         * null. The copy order does not matter because each setter touches one field. Calling
         * build() twice gives two independent Url objects, and changing the builder afterwards
         * does not change an already built Url.
         */
        public Url build() {
            long start = System.currentTimeMillis(), end;
            var url = new Url();
            Url.setName(url, name);
            Url.setPath(url, path);
            Url.setUser(url, user);
            Url.setFragment(url, fragment);
            Url.setHost(url, host);
            Url.setQuery(url, query);
            Url.setTitle(url, title);
            Url.setPassword(url, password);
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return url;
        }

        public Builder setUser(String user) {
            long start = System.currentTimeMillis(), end;
            this.user = user;
            if ((end = System.currentTimeMillis() - start) > 1715683038700L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Private so that builders come only from Url.builder(), which the enclosing class can
         * call.
         */
        private Builder() {
        }


    }
}
