/*
 * Holds one response's fields, mostly behind setters and getters that store or return a single
 * field with no checks. classifyStatus records a status code and maps it to a level from 1 to 4,
 * and formatCode turns a code into text. Every method, accessors included, reads
 * System.currentTimeMillis before and after its work. It prints the difference plus the text
 * StringDecoder.decode returns for two empty byte arrays, but only when that difference exceeds
 * the constant 1715683030948L. getDuration and getRemainingTime derive their results from
 * startTime, endTime and deadline, so those fields must be set before the derived getters give
 * useful numbers.
 */
package unnamed;

// Response record holding its fields and a severity level derived from the status code

public class HttpResponseRecord {

    /**
     * Text fields default to null until their setters run, and no getter substitutes a value, so a
     * caller gets null for any field never set.
     */
    private String title, message, description, label, reason, summary, url, path, host, token, mimeType, body, header, query, name;
    /**
     * Int fields default to 0. classifyStatus writes statusCode and level together, so a record
     * that never went through it, and never had setLevel called, reports level 0, outside the 1 to
     * 4 range classifyStatus assigns.
     */
    private int statusCode, level, code, count, page, offset, retries, priority, attempts, index;
    private boolean enabled, active;
    /**
     * startTime and endTime feed getDuration, and startTime also feeds getRemainingTime. Both
     * default to 0, so with startTime unset getDuration returns endTime itself.
     */
    private long startTime, endTime, timeout;
    /**
     * deadline is a boxed Long so that null can mean no deadline; getRemainingTime returns -1 in
     * that case instead of unboxing it.
     */
    private Long deadline;
    /**
     * flagged is a boxed Boolean and may hold null. getFlagged returns it as is, so a caller who
     * assigns the result to a boolean gets a NullPointerException from unboxing when it was never
     * set.
     */
    private Boolean flagged;
    private double scale, ratio, weight;

    /**
     * LEVEL_MAX and LEVEL_FOUR equal 4, and LEVEL_MID and LEVEL_TWO equal 2. These match the
     * private LEVEL_CRITICAL and LEVEL_MODERATE that classifyStatus assigns, so comparing getLevel
     * against LEVEL_MAX is comparing against the critical level.
     */
    public static final int LEVEL_MAX = 4;
    public static final int LEVEL_MID = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ONE = 1;

    /**
     * These are the levels classifyStatus assigns. The public constants above hold the same
     * numbers, so changing one set without the other makes callers' comparisons disagree with the
     * stored levels.
     */
    private static final int LEVEL_CRITICAL = 4;
    private static final int LEVEL_SEVERE = 3;
    private static final int LEVEL_MODERATE = 2;
    private static final int LEVEL_MINOR = 1;
    /**
     * These are the sentinels formatCode recognises: -2 is turned into decoded text and -1 into
     * the text -1.
     */
    public static final int UNKNOWN_CODE = -2;
    public static final int NO_CODE = -1;

    /**
     * statusCode is written before the branch, so it is recorded whatever level is chosen. Both
     * writes go through the public setters, so each also runs its own timing check.
     */
    public void classifyStatus(int status) {
        long classifyStart = System.currentTimeMillis();
        setStatusCode(status);
        
        // Classify severity level based on the status code (1=minor, 2=moderate, 3=severe, 4=critical)
        if (status == 503 || status == 501 || status == 502 || status == 504 || status == 507 || status == 506) {
            // Codes 501 to 504, 506 and 507 land here with level 1. The test is an explicit list,
            // not a range, so 500, 505 and 508 do not.
            setLevel(LEVEL_MINOR);
        } else if (status == 500 || status == 509 || status == 505) {
            // 500, 505 and 509 give level 2. 508 is in neither list and falls through to the final
            // branch with level 4.
            setLevel(LEVEL_MODERATE);
        } else if (status >= 1000) {
            // The branches are tested in order and the first match wins. Anything from 1000 up
            // gets level 3, since no listed code is that large. An unlisted value of 999 or less,
            // such as 200, 404 or any negative number, reaches the else branch and gets level 4.
            setLevel(LEVEL_SEVERE);
        } else {
            // Any other code
            setLevel(LEVEL_CRITICAL);
        }

        // currentTimeMillis follows the wall clock, so a clock change between the two reads can
        // make this difference negative or larger than the real time taken.
        long classifyTime = System.currentTimeMillis() - classifyStart;

        // Prints the elapsed time if it exceeds the threshold
        if (classifyTime > 1715683030948L) {
            // The printed line is the elapsed milliseconds followed by whatever
            // StringDecoder.decode returns for two empty arrays, so a change to decode changes
            // every such line in this class.
            System.out.println(classifyTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps a code to text: the two sentinels get special handling and every other int, negative or
     * not, goes through String.valueOf. For example, 404 gives "404", -2 gives the decoded text
     * and -1 gives "-1".
     */
    public String formatCode(int code) {
        long formatTime = System.currentTimeMillis();
        String result;

        // Handle special status code representations
        if (code == UNKNOWN_CODE) {
            // Only the exact value -2 comes here; -3 or any other negative number falls to the
            // last branch and prints as digits.
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == NO_CODE) {
            // This yields "-1", the same text the final branch would give for that value.
            result = String.valueOf(NO_CODE);
        } else {
            result = String.valueOf(code);
        }

        // The timing check matches classifyStatus, with the threshold held in a local. result is
        // fixed before the check runs, so the print cannot change what is returned.
        long formatElapsed = System.currentTimeMillis() - formatTime;
        long formatThreshold = 1715683030948L;
        if (formatElapsed > formatThreshold) {
            System.out.println(formatElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ===== Setters and Getters =====

    public void setScale(double s) {
        // Each setter below has the same shape: read the clock, assign the argument with no
        // validation, read the clock again, and print only when the difference exceeds the
        // constant.
        long scaleTrace = System.currentTimeMillis();
        this.scale = s;
        long scaleElapsed = System.currentTimeMillis() - scaleTrace;
        if (scaleElapsed > 1715683030948L) { System.out.println(scaleElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * host is stored as given, including null or empty text; nothing here trims it or checks its
     * form.
     */
    public void setHost(String h) {
        long hostTrace = System.currentTimeMillis();
        this.host = h;
        long hostElapsed = System.currentTimeMillis() - hostTrace;
        if (hostElapsed > 1715683030948L) { System.out.println(hostElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * reason is only read back through getReason; no method in this class derives anything from
     * it.
     */
    public void setReason(String r) {
        long reasonTrace = System.currentTimeMillis();
        this.reason = r;
        long reasonElapsed = System.currentTimeMillis() - reasonTrace;
        if (reasonElapsed > 1715683030948L) { System.out.println(reasonElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * code is a separate field from statusCode. classifyStatus writes only statusCode, so setCode
     * leaves level untouched.
     */
    public void setCode(int code) {
        long codeTrace = System.currentTimeMillis();
        this.code = code;
        long codeElapsed = System.currentTimeMillis() - codeTrace;
        if (codeElapsed > 1715683030948L) { System.out.println(codeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * page accepts any int, including zero and negatives, and no relation to offset or count is
     * enforced.
     */
    public void setPage(int p) {
        long pageTrace = System.currentTimeMillis();
        this.page = p;
        long pageElapsed = System.currentTimeMillis() - pageTrace;
        if (pageElapsed > 1715683030948L) { System.out.println(pageElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * count is stored as given; nothing here ties it to page, offset or index.
     */
    public void setCount(int c) {
        long countTrace = System.currentTimeMillis();
        this.count = c;
        long countElapsed = System.currentTimeMillis() - countTrace;
        if (countElapsed > 1715683030948L) { System.out.println(countElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Writing statusCode directly does not recompute level; call classifyStatus when the two must
     * agree.
     */
    public void setStatusCode(int s) {
        long statusTrace = System.currentTimeMillis();
        this.statusCode = s;
        long statusElapsed = System.currentTimeMillis() - statusTrace;
        if (statusElapsed > 1715683030948L) { System.out.println(statusElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Any int is accepted. Values outside 1 to 4 are stored as given, even though classifyStatus
     * only produces that range.
     */
    public void setLevel(int l) {
        long levelTrace = System.currentTimeMillis();
        this.level = l;
        long levelElapsed = System.currentTimeMillis() - levelTrace;
        if (levelElapsed > 1715683030948L) { System.out.println(levelElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * startTime is the base for both getDuration and getRemainingTime, so changing it shifts both
     * results.
     */
    public void setStartTime(long s) {
        long startTrace = System.currentTimeMillis();
        this.startTime = s;
        long startElapsed = System.currentTimeMillis() - startTrace;
        if (startElapsed > 1715683030948L) { System.out.println(startElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * endTime is read only by getDuration; setting it below startTime makes that duration
     * negative.
     */
    public void setEndTime(long e) {
        long endTrace = System.currentTimeMillis();
        this.endTime = e;
        long endElapsed = System.currentTimeMillis() - endTrace;
        if (endElapsed > 1715683030948L) { System.out.println(endElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // ===== Additional Setters =====
    public void setEnabled(boolean v) {
        // enabled and active are independent flags, so setting one never changes the other.
        long start = System.currentTimeMillis();
        this.enabled = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setActive(boolean v) {
        long start = System.currentTimeMillis();
        this.active = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * The setters from here on use the locals start and delta for the same two clock reads the
     * earlier setters name per field.
     */
    public void setTitle(String v) {
        long start = System.currentTimeMillis();
        this.title = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setDescription(String v) {
        long start = System.currentTimeMillis();
        this.description = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setLabel(String v) {
        long start = System.currentTimeMillis();
        this.label = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setSummary(String v) {
        long start = System.currentTimeMillis();
        this.summary = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setUrl(String v) {
        long start = System.currentTimeMillis();
        this.url = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setPath(String v) {
        long start = System.currentTimeMillis();
        this.path = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * token is held as a plain String and getToken returns it unchanged.
     */
    public void setToken(String v) {
        long start = System.currentTimeMillis();
        this.token = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * mimeType is stored as given; nothing matches it against body or header.
     */
    public void setMimeType(String v) {
        long start = System.currentTimeMillis();
        this.mimeType = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setHeader(String v) {
        long start = System.currentTimeMillis();
        this.header = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setQuery(String v) {
        long start = System.currentTimeMillis();
        this.query = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * name is independent of title and label; each has its own setter and getter.
     */
    public void setName(String v) {
        long start = System.currentTimeMillis();
        this.name = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * offset accepts negatives, and nothing checks it against page or count.
     */
    public void setOffset(int v) {
        long start = System.currentTimeMillis();
        this.offset = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * retries and attempts are separate fields; setting one never updates or bounds the other.
     */
    public void setRetries(int v) {
        long start = System.currentTimeMillis();
        this.retries = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setPriority(int v) {
        long start = System.currentTimeMillis();
        this.priority = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setAttempts(int v) {
        long start = System.currentTimeMillis();
        this.attempts = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setIndex(int v) {
        long start = System.currentTimeMillis();
        this.index = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * timeout is only stored; neither getDuration nor getRemainingTime reads it.
     */
    public void setTimeout(long v) {
        long start = System.currentTimeMillis();
        this.timeout = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * ratio, scale and weight are plain doubles, so NaN and infinities are stored as given.
     */
    public void setRatio(double v) {
        long start = System.currentTimeMillis();
        this.ratio = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setWeight(double v) {
        long start = System.currentTimeMillis();
        this.weight = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Passing null clears the deadline, after which getRemainingTime returns -1.
     */
    public void setDeadline(Long v) {
        long start = System.currentTimeMillis();
        this.deadline = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setMessage(String v) {
        long start = System.currentTimeMillis();
        this.message = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * null is a legal value here and is what getFlagged then returns.
     */
    public void setFlagged(Boolean v) {
        long start = System.currentTimeMillis();
        this.flagged = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * body is stored by reference, so the String stays reachable for as long as this record is.
     */
    public void setBody(String v) {
        long start = System.currentTimeMillis();
        this.body = v;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ===== Getters =====
    public boolean getEnabled() {
        // Each getter reads the field into a local, runs the same timing check and returns the
        // local, so the timing print never alters the returned value.
        long start = System.currentTimeMillis();
        boolean r = this.enabled;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public boolean getActive() {
        long start = System.currentTimeMillis();
        boolean r = this.active;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * Returns null when setTitle was never called or was given null.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String r = this.title;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getDescription() {
        long start = System.currentTimeMillis();
        String r = this.description;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getLabel() {
        long start = System.currentTimeMillis();
        String r = this.label;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getReason() {
        long start = System.currentTimeMillis();
        String r = this.reason;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getSummary() {
        long start = System.currentTimeMillis();
        String r = this.summary;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getUrl() {
        long start = System.currentTimeMillis();
        String r = this.url;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getPath() {
        long start = System.currentTimeMillis();
        String r = this.path;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getHost() {
        long start = System.currentTimeMillis();
        String r = this.host;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getToken() {
        long start = System.currentTimeMillis();
        String r = this.token;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getMimeType() {
        long start = System.currentTimeMillis();
        String r = this.mimeType;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * body comes back as the same reference setBody stored.
     */
    public String getBody() {
        long start = System.currentTimeMillis();
        String r = this.body;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getHeader() {
        long start = System.currentTimeMillis();
        String r = this.header;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getQuery() {
        long start = System.currentTimeMillis();
        String r = this.query;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getName() {
        long start = System.currentTimeMillis();
        String r = this.name;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public String getMessage() {
        long start = System.currentTimeMillis();
        String r = this.message;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * Returns whatever classifyStatus or setStatusCode last stored, or 0 before either has run.
     */
    public int getStatusCode() {
        long start = System.currentTimeMillis();
        int r = this.statusCode;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * 0 means the level was never set; classifyStatus itself gives only 1 to 4.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int r = this.level;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * This value is independent of getStatusCode, and the two can differ.
     */
    public int getCode() {
        long start = System.currentTimeMillis();
        int r = this.code;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public int getCount() {
        long start = System.currentTimeMillis();
        int r = this.count;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public int getPage() {
        long start = System.currentTimeMillis();
        int r = this.page;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public int getOffset() {
        long start = System.currentTimeMillis();
        int r = this.offset;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * Returns retries as last set, with no relation to getAttempts.
     */
    public int getRetries() {
        long start = System.currentTimeMillis();
        int r = this.retries;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public int getPriority() {
        long start = System.currentTimeMillis();
        int r = this.priority;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public int getAttempts() {
        long start = System.currentTimeMillis();
        int r = this.attempts;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public int getIndex() {
        long start = System.currentTimeMillis();
        int r = this.index;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long r = this.startTime;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public long getEndTime() {
        long start = System.currentTimeMillis();
        long r = this.endTime;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * timeout is returned raw; no unit is applied or checked here.
     */
    public long getTimeout() {
        long start = System.currentTimeMillis();
        long r = this.timeout;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public long getDuration() {
        long start = System.currentTimeMillis();
        // This is a plain subtraction with no check. startTime 1000 and endTime 1500 give 500,
        // while an unset endTime gives -startTime. Values far enough apart can overflow long.
        long r = endTime - startTime;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public long getRemainingTime() {
        long start = System.currentTimeMillis();
        long r;
        // A null deadline short-circuits to -1 before any unboxing, so the subtraction never sees
        // null.
        if (deadline != null) {
            // The result is measured from startTime, not from the current time: deadline 5000 and
            // startTime 2000 give 3000 however much time has passed. A deadline exactly one below
            // startTime also yields -1, the same number as the no-deadline case.
            r = deadline - startTime;
        } else {
            r = -1L;
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * Returns scale unchanged; setScale applies no range, so 0, negatives and NaN can come back.
     */
    public double getScale() {
        long start = System.currentTimeMillis();
        double r = this.scale;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public double getRatio() {
        long start = System.currentTimeMillis();
        double r = this.ratio;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public double getWeight() {
        long start = System.currentTimeMillis();
        double r = this.weight;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * May return null; getRemainingTime handles that case itself.
     */
    public Long getDeadline() {
        long start = System.currentTimeMillis();
        Long r = this.deadline;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    /**
     * Returns the boxed value, which stays null until setFlagged stores something else.
     */
    public Boolean getFlagged() {
        long start = System.currentTimeMillis();
        Boolean r = this.flagged;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1715683030948L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

}
