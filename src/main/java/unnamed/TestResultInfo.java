package unnamed;

/** One test-group assignment asked of the server: who asks, for which test, and the match rule. */
public class TestResultInfo {
    public String owner;
    public String testName;
    public String match;

    @Override
    public String toString() {
        return "TestResultInfo{owner=" + owner + ", testName=" + testName + ", match=" + match + "}";
    }
}
