/*
 * Builds a FilterInterceptor with a null argument and returns it as a JsonFieldChecker, creating a
 * new instance on each call.
 */
package unnamed;

/**
 * StateFactory 类用于创建 JsonFieldChecker 实例。
 */
public class StateFactory {

    /**
     * 创建并返回一个 JsonFieldChecker 实例。
     *
     * @return 新的 JsonFieldChecker 实例
     */
    public JsonFieldChecker create() {

        long start = System.currentTimeMillis();

        // Callers see the object only through the JsonFieldChecker type.
        FilterInterceptor handler = new FilterInterceptor(null);

        long end = System.currentTimeMillis();

        long executionTime = end - start;
        if (executionTime > 1715683031415L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return handler;
    }
}
