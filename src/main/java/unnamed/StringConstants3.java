/*
 * String constants decoded once, when each interface is first initialized: one prefix here and
 * eight labels in the nested interface.
 */
package unnamed;

public interface StringConstants3 {
    String Prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Interface fields are implicitly public static final, so each label is decoded a single time
     * when Labels is first used.
     */
    interface Labels {

        String Label1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String Label2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String Label3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String Label4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String Label5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String Label6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String Label7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String Label8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
