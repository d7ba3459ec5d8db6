package unnamed;

import android.app.Activity;

/**
 * AdStrategy 是一个抽象类，用于定义广告展示和配置的统一策略。继承自该类可以实现具体广告展示的逻辑。
 */
public abstract class AdStrategy {

    /**
     * 广告相关的配置信息，由外部设置。
     */
    public AdHost config;

    /**
     * 广告槽位信息。
     */
    public UpdateInfo2 slot;

    /**
     * 执行广告的展示逻辑，必须由子类实现。
     *
     * @param adSlotInfo 广告槽位信息。
     * @param activity   当前展示广告的 Activity。
     * @return 返回一个 DownloadCallback4 对象。
     */
    public abstract DownloadCallback4 show2(UpdateInfo2 adSlotInfo, Activity activity);

    /**
     * 将槽位信息和配置交给 TaskDispatcher2 调度处理。
     */
    public final void report() {
        TaskDispatcher2.getInstance().dispatchTaskWithInput(slot, config);
    }

    /**
     * 设置广告的相关配置和槽位信息。
     *
     * @param config 广告配置信息。
     * @param slot   广告槽位信息。
     * @return 当前的 AdStrategy 对象，支持链式调用。
     */
    public final AdStrategy setup(AdHost config, UpdateInfo2 slot) {
        this.slot = slot;
        this.config = config;
        return this;
    }
}
