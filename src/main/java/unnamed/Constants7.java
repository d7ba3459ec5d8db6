/*
 * Groups shared constants into nested interfaces: four small integers, then three string groups
 * whose values each come from StringDecoder.decode applied to a pair of byte arrays. Every field
 * is implicitly public, static and final, so callers read them as Constants7.Action.ONE and
 * similar.
 */
package unnamed;

/**
 *
 * 常量定义类
 */
public interface Constants7 {

    /**
     * 正整数常量
     */
    interface IntCode {
        // 数字 1
        int ONE = 1;
        // 数字 2
        int TWO = 2;
        // 数字 3
        int THREE = 3;
        // 数字 4
        int FOUR = 4;

    }

    /**
     * Three action strings, each computed by a method call rather than written as a literal, so
     * none is a compile-time constant: they cannot serve as switch case labels and are set only
     * when Action is first initialized.
     */
    interface Action {
        String ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Fifteen label strings, decoded once when Label is initialized.
     */
    interface Label {
        String ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NINE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ELEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWELVE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIFTEEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * String 常量
     */
    interface XText {
        String ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
