/*
 * Holds string values produced by StringDecoder.decode from byte-array pairs instead of written as
 * literals. They are computed once, during class initialization, in the order they are declared.
 * The first group is final, the second can be reassigned, and the nested interface keeps two more
 * keys that are initialized on their own.
 */
package unnamed;

/**
 * All members are static; the implicit public constructor makes instances that carry no state.
 */
public class StringTable {

    /**
     * None of these is a compile-time constant, because each comes from a method call, so other
     * classes read the field at run time. The first read of any field here decodes all 62 fields
     * of this class, top to bottom. If any decode call throws, initialization fails with
     * ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
     */
    public final static String stringConst01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Order matters only if decode has side effects: each entry is computed after every entry
     * above it.
     */
    public final static String stringConst26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String stringConst50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Constants 01 to 51 are final and keep their decoded value for the life of the class loader.
     */
    public final static String stringConst51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the constants above, these eleven are not final, so any code may overwrite them.
     * Without volatile or locking, a value written on one thread is not promised to be visible on
     * another.
     */
    public static String stringVar01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String stringVar10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The decoded value is only the starting value; a reader may see whatever was last assigned.
     */
    public static String stringVar11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nested interface is initialized separately: reading a StringTable field does not decode
     * these keys, and reading one of them does not initialize StringTable.
     */
    public interface StringKeys {
        /**
         * Interface fields are implicitly public static final, so both keys are fixed once
         * decoded.
         */
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Decoded right after primaryKey, when either key is first read.
         */
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
