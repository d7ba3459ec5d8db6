package unnamed;

public interface Callback2 {
    void call(String jsonStr);
}
