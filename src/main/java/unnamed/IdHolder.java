package unnamed;

/** Holds one id (e.g. the Alipay user id) handed to a result listener. */
public class IdHolder {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
