package unnamed;

/**
 * 广告展示提供方
 */
public interface AdProvider {
}
