package unnamed;

/**
 * 广告回调的公共父接口
 */
public interface BaseAdListener {
}
