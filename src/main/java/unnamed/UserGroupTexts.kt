/*
 * Supplies user-facing strings, choosing some of them at call time from three inputs: the cached
 * config's interaction ad type, the partner test-group check, and the red pocket value together
 * with a session counter. The fixed strings are decoded once when the object initializes. The
 * getters only pick among them, checking the config first, then the group, then any remaining
 * rule.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

/**
 * 根据配置与用户分组返回对应文案。
 */
object UserGroupTexts {
    @JvmField
    val statusText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val buttonText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val hintText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val subtitleText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val defaultLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val altLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val fallbackTitle: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val premiumLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val testGroupLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val notice: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fallbackHint: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val premiumHint: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val testGroupHint: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val footerText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val defaultFooter: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val premiumFooter: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val testGroupFooter: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val items:ArrayList<String> = arrayListOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
    );

    /** 配置命中时优先；其次按用户分组；最后按红包档位与计数决定。 */
    fun getStatusText(): String {
        // A null anywhere along the config chain makes the comparison false, so missing config
        // falls through to the group check.
        val isNewNet = DataCenter.getInstance().dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        if (isNewNet) return premiumLabel
        if (UserGroupTestManager.instance.matchesPartner()) return testGroupLabel
        // Only red pocket value 7 can return defaultLabel, and only while the counter stored under
        // defaultLabel is below 1. A count of 0 gives defaultLabel, and a count of 1 or more gives
        // fallbackTitle.
        return if (DataCenter.getInstance().getRedPocketValue() == 7) {
            if (AppStatsStore.getSessionCount(defaultLabel) >= 1L) fallbackTitle else defaultLabel
        } else fallbackTitle
    }

    /** 配置命中时优先；其次按用户分组。 */
    fun getHintText(): String {
        val isNewNet = DataCenter.getInstance().dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        if (isNewNet) return premiumHint
        return if (UserGroupTestManager.instance.matchesPartner()) testGroupHint else fallbackHint
    }

    /** 按用户分组选择按钮文案。 */
    fun getButtonText(): String {
        // Unlike the other getters, this one ignores the config's ad type.
        return if (UserGroupTestManager.instance.matchesPartner()) altLabel else defaultLabel
    }

    /** 配置命中时优先；其次按用户分组。 */
    fun getFooterText(): String {
        val isNewNet = DataCenter.getInstance().dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        if (isNewNet) return premiumFooter
        return if (UserGroupTestManager.instance.matchesPartner()) testGroupFooter else defaultFooter
    }

    /**
     * Returns the object itself, which gives Java callers an instance-style accessor.
     */
    val instance: UserGroupTexts
        get() = this

    /** 解锁后插屏用的广告位：与 [statusText] 同一个（见 DramaPlayPresenter.calcRedPacketMoney 与 preloadUnLockShowKPA）。 */
    val unlockStatusText: String
        get() = statusText
}
