/*
 * Holds six string settings (name, url, token, version, category, title) with getters and setters.
 * It also gives value-based equality, hashing and a text form built from those settings. Every
 * method notes the start time, does its work, then measures the elapsed milliseconds and prints
 * them with decoded text only when they exceed a fixed constant; that check never alters what the
 * method returns. equals, hashCode and toString read the fields through the getters in the same
 * order (title, url, category, version, name, token), so all three agree on which fields matter.
 */
package unnamed;

/**
 * Mutable and unvalidated: each setter stores its argument as given, null included, so any field
 * may be null, and equals, hashCode and toString all handle null fields.
 */
public class AdConfig8 {
    
    private String name;

    private String url;

    private String token;

    private String version;

    private String category;

    private String title;

    public AdConfig8() {
    }


    /**
     * Assigns first, then runs the timing check, so the field is updated whether or not anything
     * is printed.
     */
    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long Stringprintln = System.currentTimeMillis() - startTime;
        // Prints only when the elapsed milliseconds exceed this constant; the same test closes
        // every method in the class, and its outcome never affects the field or the return value.
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Equal only when the other object is an AdConfig8 whose canEqual accepts this one and all six
     * fields match. Fields are compared as title, url, category, version, name, token, and the
     * method returns at the first mismatch, so later getters are not called once a difference is
     * found.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // Same reference returns true before any getter is read.
        if (o == this) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        // Also rejects null, because instanceof is false for a null reference.
        if (!(o instanceof AdConfig8)) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final AdConfig8 other = (AdConfig8) o;
        // Asks the other object rather than this one, so a subclass that overrides canEqual can
        // refuse to equal a plain AdConfig8 and keep equality symmetric.
        if (!other.canEqual((Object) this)) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        // Null-safe test: a null field matches only another null field; otherwise String.equals
        // decides. Each of the remaining five fields uses the same pattern.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long Stringprintln = System.currentTimeMillis() - startTime;
            if (Stringprintln > 1715683030960L) {
                System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }


    /**
     * Folds the fields in the same order equals compares them: start at 1, then for each field
     * result = result * 59 + its hash, using 43 for a null field. With every field null this gives
     * 1*59+43 = 102, then 102*59+43 = 6061, and so on; int overflow just wraps. Objects that are
     * equal always hash alike because both methods use the same six fields.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * Stores the url unchanged; since url feeds hashCode and equals, changing it while the object
     * sits in a hash-based collection leaves it under the old hash.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reads the field before the timing check and returns that value; equals, hashCode and
     * toString read through these getters, so a subclass overriding one changes all three.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String bye = this.url;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bye;

    }

    /**
     * Returns the stored version, possibly null, without any transformation.
     */
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String version = this.version;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return version;

    }

    /**
     * Returns the stored title; title is the first field equals compares and the first one hashed.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return title;

    }

    /**
     * Stores the category as given; null is accepted and later treated as equal only to another
     * null.
     */
    public void setCategory(String category) {
        long startTime = System.currentTimeMillis();
        this.category = category;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored name, possibly null.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return name;

    }

    /**
     * Stores the title unchanged; like every setter it affects equals and hashCode afterwards.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Stores the token as given; it is compared, hashed and included in toString like the other
     * fields.
     */
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored token, possibly null; it is the last field equals compares.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String token = this.token;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return token;

    }

    /**
     * Stores the version unchanged, null included.
     */
    public void setVersion(String version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * True for any AdConfig8, including subclass instances, and false for null; equals calls it on
     * the other object to decide whether a match is allowed.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean isInstance = other instanceof AdConfig8;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return isInstance;

    }

    /**
     * Returns the stored category, possibly null.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String category = this.category;
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return category;

    }

    /**
     * Builds the text by alternating decoded strings with the six getter values in equals order;
     * string concatenation turns a null field into the text null instead of failing.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String text =
                StringDecoder.decode(new byte[]{},new byte[]{})
                        + this.getTitle()
                        + StringDecoder.decode(new byte[]{},new byte[]{})
                        + this.getUrl()
                        + StringDecoder.decode(new byte[]{},new byte[]{})
                        + this.getCategory()
                        + StringDecoder.decode(new byte[]{},new byte[]{})
                        + this.getVersion()
                        + StringDecoder.decode(new byte[]{},new byte[]{})
                        + this.getName()
                        + StringDecoder.decode(new byte[]{},new byte[]{})
                        + this.getToken()
                        + StringDecoder.decode(new byte[]{},new byte[]{});
        // Measured after the text is built, so the elapsed time includes the decoding and
        // concatenation.
        long Stringprintln = System.currentTimeMillis() - startTime;
        if (Stringprintln > 1715683030960L) {
            System.out.println(Stringprintln + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }
}
