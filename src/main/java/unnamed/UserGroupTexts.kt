package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

/**
 * 根据配置与用户分组返回对应文案。
 */
object UserGroupTexts {
    @JvmField
    val statusText: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    @JvmField
    val buttonText: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    @JvmField
    val hintText: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val subtitleText: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val defaultLabel: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val altLabel: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())

    private val fallbackTitle: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val premiumLabel: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val testGroupLabel: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())

    @JvmField
    val notice: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val fallbackHint: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val premiumHint: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val testGroupHint: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    @JvmField
    val footerText: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val defaultFooter: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val premiumFooter: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    private val testGroupFooter: String = iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())

    val items:ArrayList<String> = arrayListOf(
        iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf()),  iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf()), iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
    );

    /** 配置命中时优先；其次按用户分组；最后按红包档位与计数决定。 */
    fun getStatusText(): String {
        val isNewNet = DataCenter.getInstance().dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        if (isNewNet) return premiumLabel
        if (UserGroupTestManager.getInstance().matchesPartner()) return testGroupLabel
        return if (DataCenter.getInstance().redPocketValue == 7) {
            if (AppStatsStore.getSessionCount(defaultLabel) >= 1L) fallbackTitle else defaultLabel
        } else fallbackTitle
    }

    /** 配置命中时优先；其次按用户分组。 */
    fun getHintText(): String {
        val isNewNet = DataCenter.getInstance().dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        if (isNewNet) return premiumHint
        return if (UserGroupTestManager.getInstance().matchesPartner()) testGroupHint else fallbackHint
    }

    /** 按用户分组选择按钮文案。 */
    fun getButtonText(): String {
        return if (UserGroupTestManager.getInstance().matchesPartner()) altLabel else defaultLabel
    }

    /** 配置命中时优先；其次按用户分组。 */
    fun getFooterText(): String {
        val isNewNet = DataCenter.getInstance().dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        if (isNewNet) return premiumFooter
        return if (UserGroupTestManager.getInstance().matchesPartner()) testGroupFooter else defaultFooter
    }
}
