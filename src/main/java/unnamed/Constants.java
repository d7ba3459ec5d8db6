/*
 * Groups string constants into nested interfaces. Each value comes from a StringDecoder.decode
 * call that runs when its interface is initialized, and is implicitly public static final.
 */
package unnamed;

public interface Constants
{
    interface Text
    {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface Keys {
        String KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * Keys.KEY and Keys.Inner.KEY are separate constants, so callers must qualify which one
         * they mean.
         */
        interface Inner {
            String KEY = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    interface Params {
        String KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});

        interface Nested {
            String KEY = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    /** Integer codes; a reporter checks by reflection whether one is declared here. */
    interface IntCodes {
    }
}
