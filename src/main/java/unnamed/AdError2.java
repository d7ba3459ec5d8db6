package unnamed;

/**
 * 广告请求的结果信息（{@link AdCallback5#onSuccess} 的参数）
 */
public class AdError2 {
}
