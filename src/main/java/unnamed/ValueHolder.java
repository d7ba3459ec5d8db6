/*
 * Mutable pair of an int code and a data value of type T, exposed both as public fields and
 * through getters, setters and constructors; the one-argument constructor leaves data null.
 */
package unnamed;

public class ValueHolder<T> {
    public int code;
    public T data;

    public ValueHolder() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T msg) {
        this.data = msg;
    }

    public T getData() {
        return data;
    }

    public ValueHolder(int code) {
        this(code, null);
    }

    public ValueHolder(int code, T t) {
        this.code = code;
        this.data = t;
    }

}
