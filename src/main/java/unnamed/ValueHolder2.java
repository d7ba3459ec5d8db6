/*
 * Pairs an int code with an optional payload of any type. Fields are public, so callers can bypass
 * the getters and setters, which add nothing beyond a timing check. The no-argument constructor
 * leaves code at 0 and data null.
 */
package unnamed;

public class ValueHolder2<T> {
    public int code;
    public T data;

    public ValueHolder2() {
    }

    /**
     * Leaves data null, for results that carry only a code.
     */
    public ValueHolder2(int code) {
        this(code, null);
    }

    public ValueHolder2(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Accessors copy the field directly with no validation; any int, and null data, are accepted.
     */
    public int getCode() {
        long startTime = System.currentTimeMillis();
        int code = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031442L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031442L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setData(T data) {
        long startTime = System.currentTimeMillis();
        this.data = data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031442L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getData() {
        long startTime = System.currentTimeMillis();
        T data = this.data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031442L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}
