/*
 * Groups decoded strings into three nested interfaces and small integer ad type codes into a
 * fourth. Each string comes from StringDecoder.decode while its interface initializes, so the
 * values exist only at run time and are not compile-time constants. As a result they cannot serve
 * as switch case labels. All fields are implicitly public static final.
 */
package unnamed;

public interface Constants5 {
    interface StringConstantsA {
        /**
         * Decoded once, when StringConstantsA first initializes on access to any of its fields; an
         * exception from decode would surface as ExceptionInInitializerError.
         */
        String stringValueA01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueA25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface StringConstantsB {
        /**
         * StringConstantsB initializes separately from StringConstantsA, so reading one does not
         * decode the other's values.
         */
        String stringValueB01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueB10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringConstantsC {
        /**
         * Also initialized on its own, on first access to one of its three fields.
         */
        String stringValueC01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueC02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String stringValueC03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface AdTypeCodes {
        /**
         * Unlike the strings, these ints are compile-time constants inlined into callers, so
         * changing one requires recompiling the code that uses it.
         */
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        int typeFour = 4;
    }
}
