/*
 * Groups named constants into nested interfaces: the String groups get their values at run time
 * from StringDecoder.decode, each call given two byte arrays, while the int groups hold literal
 * compile-time constants. Because the ints are constant expressions, javac copies them into every
 * class that reads them, so editing one here changes nothing in callers until those are recompiled
 * too. The String fields are not constants, so the first read of one initializes its own nested
 * interface, which runs every decode call in that interface in source order. Each nested interface
 * is a separate type, initialized on its own and apart from Constants2.
 */
package unnamed;

import java.io.File;

/**
 * A class that implements this interface inherits the three top-level fields and the nested
 * interfaces by simple name; other code reaches them as Constants2.NAME or Constants2.Group.NAME.
 */
public interface Constants2 {
	/**
	 * Reading this field, DECODED_STRING_B or SEPARATOR initializes Constants2, which evaluates
	 * DECODED_STRING_A, then DECODED_STRING_B, then SEPARATOR in that order; if decode throws
	 * here, the read fails with ExceptionInInitializerError, and later reads of these three fields
	 * fail with NoClassDefFoundError.
	 */
	public static final String DECODED_STRING_A = StringDecoder.decode(new byte[]{},new byte[]{});
	
	/**
	 * Both fields are computed on the first read of either one, not when Constants2 itself is
	 * initialized.
	 */
	public interface ByteStringsF {
        public static final String STRING_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_2 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
	
	/**
	 * Initialized after DECODED_STRING_A and before SEPARATOR, in the same initialization of
	 * Constants2.
	 */
	public static final String DECODED_STRING_B = StringDecoder.decode(new byte[]{},new byte[]{});
	/**
	 * Holds 2 and 1; reading these, like any int group here, triggers no class initialization,
	 * because the value is already in the caller's bytecode.
	 */
	public interface IntConstantsA {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 1;
    }
	
	/**
	 * Covers 1 through 3 with no gaps or repeats, listed out of numeric order.
	 */
	public interface IntConstantsB {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 3;
        public static final int VALUE_3 = 1;
    }
	
	/**
	 * Copied from File.separator when Constants2 initializes, so it is the host platform's name
	 * separator, for example "/" on Unix-like systems and "\" on Windows, and unlike the int
	 * groups it is read at run time rather than inlined.
	 */
	public static final String SEPARATOR = File.separator;
	
	/**
	 * Its two decode calls run together the first time either field is read.
	 */
	public interface ByteStringsA {
        public static final String STRING_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_2 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
	
	/**
	 * Initialized separately from ByteStringsA even though the shapes match.
	 */
	public interface ByteStringsB {
        public static final String STRING_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_2 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
	/**
	 * The only member, 1.
	 */
	public interface IntConstantsC {
        public static final int VALUE_1 = 1;
    }
	
	/**
	 * Same three values as IntConstantsB in the same order; the two groups are distinct types, so
	 * changing one does not change the other.
	 */
	public interface IntConstantsD {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 3;
        public static final int VALUE_3 = 1;
    }
	
	/**
	 * Seven members taking 1 through 6 plus 9, so 7 and 8 are not used.
	 */
	public interface IntConstantsE {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 6;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
        public static final int VALUE_7 = 9;
    }
	
	/**
	 * Six members taking 1, 2, 3, 4, 8 and 12; 5 to 7 and 9 to 11 are not used.
	 */
	public interface IntConstantsF {
        public static final int VALUE_1 = 8;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 12;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
    }
	
	/**
	 * Uses 1 through 6 plus 12.
	 */
	public interface IntConstantsG {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 6;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
        public static final int VALUE_7 = 12;
    }
	
	/**
	 * Uses 1 through 4 and 8 through 10; 5 to 7 are not used.
	 */
	public interface IntConstantsH {
        public static final int VALUE_1 = 9;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 10;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
        public static final int VALUE_7 = 8;
    }
	
	/**
	 * Holds 1, 2 and 4, with no member equal to 3.
	 */
	public interface IntConstantsI {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 4;
        public static final int VALUE_3 = 1;
    }
	
	/**
	 * Holds 1, 2, 4, 8, 9 and 12.
	 */
	public interface IntConstantsJ {
        public static final int VALUE_1 = 9;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 12;
        public static final int VALUE_4 = 8;
        public static final int VALUE_5 = 4;
        public static final int VALUE_6 = 1;
    }
	
	/**
	 * The non-deprecated members are 1, 2 and 5.
	 */
	public interface IntConstantsK {
        /**
         * The only negative value in any group; being deprecated makes javac warn at each use, yet
         * the value is still inlined like the others.
         */
        @Deprecated
        public static final int VALUE_1 = -1;

        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 5;
        public static final int VALUE_4 = 1;
    }
	
	/**
	 * Holds 1, 2, 4, 5, 8, 9 and 12.
	 */
	public interface IntConstantsL {
        public static final int VALUE_1 = 8;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 9;
        public static final int VALUE_4 = 5;
        public static final int VALUE_5 = 4;
        public static final int VALUE_6 = 1;
        public static final int VALUE_7 = 12;
    }
	
	/**
	 * Holds 1, 6 and 8.
	 */
	public interface IntConstantsM {
        public static final int VALUE_1 = 6;
        public static final int VALUE_2 = 8;
        public static final int VALUE_3 = 1;
    }
	
	/**
	 * Same values and order as IntConstantsI.
	 */
	public interface IntConstantsN {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 4;
        public static final int VALUE_3 = 1;
    }
	
	/**
	 * Covers 1 through 7 with no gaps.
	 */
	public interface IntConstantsO {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 6;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
        public static final int VALUE_7 = 7;
    }
	
	/**
	 * Both decode calls run on the first read of either field.
	 */
	public interface ByteStringsG {
        public static final String STRING_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_2 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
	
	/**
	 * Reading any one of these eighteen fields runs all eighteen decode calls in source order, and
	 * one failing call makes every field in this group unreadable afterwards.
	 */
	public interface ByteStringsH {
        public static final String STRING_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_4 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_5 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_6 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_7 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_8 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_9 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_10 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_11 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_12 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_13 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_14 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_15 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_16 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_17 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_18 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
	
	/**
	 * Its four decode calls run together on the first read of any member.
	 */
	public interface ByteStringsC {
        public static final String STRING_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_3 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_4 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
	
	/**
	 * Its three decode calls run together on the first read of any member.
	 */
	public interface ByteStringsD {
        public static final String STRING_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_2 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_3 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
	
	/**
	 * Covers 1 through 4.
	 */
	public interface IntConstantsP {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 4;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 1;
    }
	
	/**
	 * The only group with a member equal to 0.
	 */
	public interface IntConstantsQ {
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 0;
    }
	
	/**
	 * The only member, 1.
	 */
	public interface IntConstantsR {
        public static final int VALUE_1 = 1;
    }
	
	/**
	 * Same single value as IntConstantsR, held in a separate type.
	 */
	public interface IntConstantsS {
        public static final int VALUE_1 = 1;
    }
	
	/**
	 * Covers 1 through 4, the same values in the same order as IntConstantsP.
	 */
	public interface IntConstantsT {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 4;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 1;
    }
	
	/**
	 * Covers 1 through 5.
	 */
	public interface IntConstantsU {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 4;
        public static final int VALUE_4 = 3;
        public static final int VALUE_5 = 1;
    }
	
	/**
	 * Covers 1 through 4 in the same order as IntConstantsT.
	 */
	public interface IntConstantsV {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 4;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 1;
    }
	
	/**
	 * Covers 1 through 6.
	 */
	public interface IntConstantsW {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 6;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
    }
	
	/**
	 * Covers 1 through 4 in the same order as IntConstantsV.
	 */
	public interface IntConstantsX {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 4;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 1;
    }
	
	/**
	 * Ten members taking 1 through 11 except 8.
	 */
	public interface IntConstantsY {
        public static final int VALUE_1 = 11;
        public static final int VALUE_2 = 5;
        public static final int VALUE_3 = 2;
        public static final int VALUE_4 = 6;
        public static final int VALUE_5 = 4;
        public static final int VALUE_6 = 10;
        public static final int VALUE_7 = 3;
        public static final int VALUE_8 = 9;
        public static final int VALUE_9 = 1;
        public static final int VALUE_10 = 7;
    }
	
	/**
	 * Twenty-four fields, all decoded in one pass the first time any of them is read.
	 */
	public interface ByteStringsE {
        public static final String STRING_1 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_2 = StringDecoder.decode(new byte[]{},new byte[]{});

        /**
         * The annotation only adds compile-time warnings at each use; this decode call still runs
         * with the other twenty-three whenever ByteStringsE initializes.
         */
        @Deprecated
        public static final String STRING_3 = StringDecoder.decode(new byte[]{},new byte[]{});

        public static final String STRING_4 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_5 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_6 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_7 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_8 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_9 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_10 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_11 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_12 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_13 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_14 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_15 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_16 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_17 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_18 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_19 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_20 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_21 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_22 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_23 = StringDecoder.decode(new byte[]{},new byte[]{});
        public static final String STRING_24 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
	
	/**
	 * Covers 1 through 3.
	 */
	public interface IntConstantsZ {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 3;
        public static final int VALUE_3 = 1;
    }
	
	/**
	 * Covers 1 through 7.
	 */
	public interface IntConstantsAA {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 7;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
        public static final int VALUE_7 = 6;
    }
	
	/**
	 * Covers 1 through 6, the same values in the same order as IntConstantsAC and IntConstantsAD.
	 */
	public interface IntConstantsAB {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 6;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
    }
	
	public interface IntConstantsAC {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 6;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
    }
	
	public interface IntConstantsAD {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 6;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 1;
    }
	
	/**
	 * Covers 1 through 3.
	 */
	public interface IntConstantsAE {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 3;
        public static final int VALUE_3 = 1;
    }
	
	/**
	 * Holds 2 and 1.
	 */
	public interface IntConstantsAF {
        public static final int VALUE_1 = 2;
        public static final int VALUE_2 = 1;
    }
	
	/**
	 * Covers 1 through 5.
	 */
	public interface IntConstantsAG {
        public static final int VALUE_1 = 5;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 4;
        public static final int VALUE_4 = 3;
        public static final int VALUE_5 = 1;
    }
	
	/**
	 * Twelve members but only eleven distinct values, 1 through 11, because VALUE_3 and VALUE_5
	 * are both 5.
	 */
	public interface IntConstantsAH {
        public static final int VALUE_1 = 9;
        public static final int VALUE_2 = 10;

        /**
         * Equal to VALUE_5, so a value of 5 cannot tell which member was meant, and the two cannot
         * both be case labels in one switch.
         */
        @Deprecated
        public static final int VALUE_3 = 5;

        public static final int VALUE_4 = 2;
        public static final int VALUE_5 = 5;
        public static final int VALUE_6 = 4;
        public static final int VALUE_7 = 11;
        public static final int VALUE_8 = 8;

        /**
         * With VALUE_3, VALUE_9 and VALUE_10 deprecated, no non-deprecated member equals 3 or 7,
         * while 5 stays reachable through VALUE_5.
         */
        @Deprecated
        public static final int VALUE_9 = 3;

        @Deprecated
        public static final int VALUE_10 = 7;

        public static final int VALUE_11 = 1;
        public static final int VALUE_12 = 6;
    }
	
	/**
	 * Fourteen members taking each value from 2 through 15 once; no member equals 1.
	 */
	public interface IntConstantsAI {
        public static final int VALUE_1 = 15;
        public static final int VALUE_2 = 11;
        public static final int VALUE_3 = 12;
        public static final int VALUE_4 = 5;
        public static final int VALUE_5 = 3;
        public static final int VALUE_6 = 6;
        public static final int VALUE_7 = 14;
        public static final int VALUE_8 = 4;
        public static final int VALUE_9 = 13;
        public static final int VALUE_10 = 10;

        /**
         * With VALUE_11 and VALUE_14 set aside, the non-deprecated members cover 2 through 15
         * except 7 and 9.
         */
        @Deprecated
        public static final int VALUE_11 = 9;

        public static final int VALUE_12 = 8;
        public static final int VALUE_13 = 2;

        @Deprecated
        public static final int VALUE_14 = 7;
    }
	
	/**
	 * Eighteen distinct values spread from 1 to 27; 3, 9, 10, 11, 13, 14, 18, 19 and 24 are not
	 * used.
	 */
	public interface IntConstantsAJ {
        public static final int VALUE_1 = 21;
        public static final int VALUE_2 = 15;
        public static final int VALUE_3 = 25;
        public static final int VALUE_4 = 16;
        public static final int VALUE_5 = 6;
        public static final int VALUE_6 = 23;
        public static final int VALUE_7 = 2;
        public static final int VALUE_8 = 7;
        public static final int VALUE_9 = 20;
        public static final int VALUE_10 = 5;
        public static final int VALUE_11 = 17;
        public static final int VALUE_12 = 12;
        public static final int VALUE_13 = 26;
        public static final int VALUE_14 = 4;
        public static final int VALUE_15 = 8;
        public static final int VALUE_16 = 1;
        public static final int VALUE_17 = 27;
        public static final int VALUE_18 = 22;
    }
	
	/**
	 * Twelve distinct values from 3 to 23; 1, 2, 4 and 14 through 21 are not used.
	 */
	public interface IntConstantsAK {
        public static final int VALUE_1 = 12;
        public static final int VALUE_2 = 13;
        public static final int VALUE_3 = 8;
        public static final int VALUE_4 = 5;
        public static final int VALUE_5 = 22;
        public static final int VALUE_6 = 7;
        public static final int VALUE_7 = 23;
        public static final int VALUE_8 = 11;
        public static final int VALUE_9 = 6;
        public static final int VALUE_10 = 10;
        public static final int VALUE_11 = 3;
        public static final int VALUE_12 = 9;
    }
}
