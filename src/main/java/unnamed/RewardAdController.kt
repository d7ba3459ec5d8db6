/*
 * Loads a reward ad and reduces its outcome to one Double amount. Both listener paths in loadAd
 * end in onAdReward, which stores the value under lock and fires the saved callback. observe
 * answers at once if a value is held, else saves its callback, so observing before or after the
 * load both work.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class RewardAdController private constructor() {
    
    companion object {
        /**
         * This is the same object as InstanceHolder's INSTANCE, and the private constructor is
         * called only there.
         */
        private val instance = InstanceHolder.getInstance()
        
        fun getInstance() = instance
    }
    
    private var adLoader: AdManager2? = null
    /** 最近一次得到的数值 */
    private var lastValue: Double = 0.0
    private var callback: ((Double) -> Unit)? = null
    /**
     * It is only ever set to true, so after the first result observe replies immediately with the
     * latest lastValue.
     */
    private var loaded = AtomicBoolean(false)
    private val lock = Any()
    
    object InstanceHolder {
        private val INSTANCE = RewardAdController()
        
        fun getInstance() = INSTANCE
    }
    
    /**
     * 是否满足 UserUtil 中任一判定
     */
    fun isUserEligible(userId: Int): Boolean {
        return UserUtil.isSourceCode4(userId) || UserUtil.isSourceCode9(userId) ||
                UserUtil.isSourceCode13(userId) || UserUtil.isSourceCode11(userId) ||
                UserUtil.isSourceCode12(userId) || UserUtil.isSourceCode10(userId) ||
                UserUtil.isSourceCode14(userId);
    }
    
    /**
     * 主动请求加载广告
     */
    fun loadAd(context: Context, adPosition: String) {
        // Each call replaces adLoader with a new manager; the listener reads price through this
        // field, so it sees whichever manager is current.
        adLoader = AdManager2(AdRequest().apply {
            this.context = context
            this.adPosition = adPosition
        })
        val rewardAdController = this
        adLoader!!.setAdListener(object : AdCallback2() {
            
            override fun onAdRewarded() {
                super.onAdRewarded()
                // 开关开启且 DramaDebug 给出非空文本时，直接使用该文本的数值
                if (FeatureFlags.getAutoRestore()) {
                    val storedText: String = DramaDebug.loadStoredText()
                    if (storedText.isNotEmpty()) {
                        rewardAdController.onAdReward(storedText.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + storedText.toDouble()
                        return
                    }
                }
                // A missing adInfo or price yields 0.0, the same amount a failure reports.
                rewardAdController.onAdReward(rewardAdController.adLoader?.adInfo?.price ?: 0.0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardAdController.lastValue
            }
            
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // Reporting 0.0 means a waiting observer is still released on failure.
                rewardAdController.onAdReward(0.0)
            }
        })
        adLoader!!.showWithTimeout(20000) // 主动请求 20s 超时
    }
    
    /**
     * 观察奖励金额，取到时(成功或失败)回调 amount
     */
    fun observe(callback: (Double) -> Unit) {
        synchronized(lock) {
            if (loaded.get()) {
                callback(lastValue)
            } else {
                // Only the latest callback is kept; an earlier unanswered one is dropped.
                this.callback = callback
            }
        }
    }
    
    /**
     * 奖励回调
     * 失败时直接传 0，不走重试
     */
    fun onAdReward(value: Double) {
        synchronized(lock) {
            lastValue = value
            loaded.set(true)
            // The callback is not cleared, so each later onAdReward invokes it again.
            this.callback?.invoke(lastValue)
        }
    }
}
