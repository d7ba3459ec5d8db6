/*
 * Holds twenty-two string constants, each produced by passing a pair of byte arrays to
 * StringDecoder.decode. These fields call a method, so they are not compile-time constants.
 * Reading any one of them initializes the interface, which runs every decode call in textual
 * order, and each later read returns the stored value.
 */
package unnamed;

/**
 * 封装所有的字符串常量
 */
public interface StringConstants7 {
    /**
     * As interface fields these are implicitly public, static and final, so any class can read
     * them and none can reassign them.
     */
    String stringConstant01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant04 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String stringConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String stringConstant08 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String stringConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConstant11 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String stringConstant12 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String stringConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant15 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String stringConstant16 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String stringConstant17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stringConstant18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String stringConstant19 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String stringConstant20 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String stringConstant21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String stringConstant22 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
