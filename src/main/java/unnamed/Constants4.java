/*
 * Groups decoded string constants: two at the top level, twenty-seven in ReportKeys and one in
 * SubKeys. Each field is implicitly public static final. Each is computed by one
 * StringDecoder.decode call when the interface that declares it is first initialized.
 */
package unnamed;

public interface Constants4 {
    /**
     * This is a method result, not a compile-time constant, so other classes read it at run time
     * rather than inlining it.
     */
    String mainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String altKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Initialized separately from Constants4, so using one of these keys does not run the
     * top-level decodes, and the reverse also holds.
     */
    interface ReportKeys {
        String reportKey00 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds a single key; reading it runs only this interface's one decode call.
     */
    interface SubKeys {
        String subKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
