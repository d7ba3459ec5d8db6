package unnamed;

/**
 * 广告事件：通过 EventBus 通知广告状态变化
 */
public class AdEvent {
}
