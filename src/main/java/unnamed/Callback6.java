package unnamed;

/** An observer registered with an Observer2. */
public interface Callback6 {
}
