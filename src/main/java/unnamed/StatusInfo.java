/*
 * Mutable holder that pairs an integer status code with a message. The no-argument constructor
 * leaves the code at 0 and the message null until the setters change them, and either field can be
 * overwritten on its own. Each accessor reads or writes its field, measures the elapsed time, and
 * prints that time only when it passes a fixed threshold before returning.
 */
package unnamed;

/**
 * 状态码及对应的消息
 */
public class StatusInfo {
    private int code;
    private String message;

    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public StatusInfo() {

    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        // Copied into a local so the value checked by the timing step is the same one returned.
        String message = this.message;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int code = this.code;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // A null message is rendered as the text "null" because string concatenation converts it.
        // The closing quote and brace are appended after the decoded prefixes.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' +
                '}';
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

}
