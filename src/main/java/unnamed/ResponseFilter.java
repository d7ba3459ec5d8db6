package unnamed;

/**
 * 过滤请求请求结果过滤器
 */

public abstract class ResponseFilter {
    /**
     * 可以根据自己的需要进行相应的过滤
     *
     */
    public abstract boolean accept(UpdateInfo2 info) throws Exception;

}
