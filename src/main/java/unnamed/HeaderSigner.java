package unnamed;

/**
 * 广告 SDK 请求头签名器（由接入方通过 {@link AdConfig.Builder#setSigner} 提供）
 */
public interface HeaderSigner {
}
