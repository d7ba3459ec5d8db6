package unnamed;

/**
 * 针对 CloudMessage
 */
public interface ResultChecker {

    /**
     * 该返回值 true 或者 false
     */
    boolean test(CloudMessage resultBeanCloudMessage);
}
