/*
 * Wraps one public, mutable string that the constructor sets.
 */
package unnamed;

public class MainParams {
    public MainParams(String mainParams) {
        this.mainParams = mainParams;
    }
    public String mainParams;
}
