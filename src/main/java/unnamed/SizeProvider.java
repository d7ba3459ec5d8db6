package unnamed;

/** Gives a size and the tag it is filed under. */
public interface SizeProvider {
    long getSize();

    String getTag();
}
