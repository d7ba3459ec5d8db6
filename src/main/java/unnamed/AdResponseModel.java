package unnamed;

/**
 * 广告请求结果的数据
 */
public class AdResponseModel {
}
