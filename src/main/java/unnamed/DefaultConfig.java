/*
 * SizeProvider with no configured value: returns the noValueLong constant and an empty tag.
 */
package unnamed;

public class DefaultConfig implements SizeProvider {
    @Override
    public long getSize() {
        return Constants8.noValueLong;
    }

    @Override
    public String getTag() {
        return "";
    }
}
