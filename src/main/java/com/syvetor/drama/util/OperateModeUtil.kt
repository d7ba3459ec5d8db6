/*
 * Works out an integer operate mode from user-mode tokens that DataCenter supplies, and hands the
 * result to callers through callbacks. It keeps two separate values: cachedMode, filled from
 * userMode, and realMode, filled from realUserMode. Each getter reuses its value once set, and
 * otherwise asks DataCenter, maps the token to a mode, stores it and then invokes the callback.
 * The first call to getOperateMode also starts the realMode lookup. The boolean helpers compare a
 * mode passed in, read a stored value directly, or go through getOperateMode.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class OperateModeUtil {
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    object SingletonHolder {
        val instance: OperateModeUtil = OperateModeUtil()
    }

    companion object {
        /**
         * Zero means not yet resolved. Passing 0 to either setter clears that value, so the next
         * getter call queries DataCenter again.
         */
        private const val MODE_UNSET: Int = 0

        const val MODE_WEAK_NET_EARN: Int = 1

        const val MODE_VIP: Int = 2

        const val MODE_BIG_CASHBACK: Int = 3

        const val MODE_LOTTERY_LEVEL_WITHDRAW: Int = 4

        const val MODE_BIG_CASHBACK_TRYOUT: Int = 5

        const val MODE_SPECIAL_6: Int = 6

        const val MODE_SPECIAL_7: Int = 7

        private var cachedMode = MODE_UNSET

        private var realMode = MODE_UNSET

        @JvmStatic
        fun setCachedMode(i: @OperateMode Int) {
            cachedMode = i
        }

        @JvmStatic
        fun setRealMode(i: @OperateMode Int) {
            realMode = i
        }

        @JvmStatic
        fun getRealMode(): Int {
            return realMode
        }

        /**
         * The JvmName keeps this property getter from clashing with getInstance() below on the
         * JVM.
         */
        val instance: OperateModeUtil
            @JvmName("getInstanceValue") get() = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): OperateModeUtil = SingletonHolder.instance

    }

    /**
     * Runs the two lookups one after the other and reports (cachedMode result, realMode). Either
     * part may come from its stored value or from a fresh DataCenter query.
     */
    fun getAllOperateMode(callback: TwoArgCallback<@OperateMode Int, @OperateMode Int, Unit>?=null) {
        getOperateMode { operateMode ->
            getRealOperateMode {
                callback?.invoke(operateMode, getRealMode())
            }
        }
    }

    /**
     * The callback is optional. getOperateMode calls this with no callback just to fill realMode
     * ahead of time.
     */
    fun getRealOperateMode(ef: OneArgCallback<@OperateMode Int, Unit>?=null) {
        if (realMode != MODE_UNSET) {
            MainThreadPoster.post(
                {
                    invokeWithRealMode(ef)
                },
                false
            )
        } else {
            DataCenter.instance.realUserMode { token ->
                MainThreadPoster.post(
                    {
                        // A null or empty real token resolves to MODE_BIG_CASHBACK. The userMode
                        // path treats the same case differently.
                        if (token.isNullOrEmpty()) {
                            setRealMode(MODE_BIG_CASHBACK)
                            ef?.invoke(MODE_BIG_CASHBACK)
                        } else {
                            // Checks run top to bottom and the first decoded marker found in the
                            // token wins. A token holding several markers therefore gets the
                            // earliest branch's mode, and a token matching none falls to
                            // MODE_WEAK_NET_EARN.
                            if (token.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                setRealMode(MODE_SPECIAL_6)
                                ef?.invoke(MODE_SPECIAL_6)
                            } else if (token.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                setRealMode(MODE_SPECIAL_7)
                                ef?.invoke(MODE_SPECIAL_7)
                            } else if (token.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                setRealMode(MODE_BIG_CASHBACK)
                                ef?.invoke(MODE_BIG_CASHBACK)
                            } else if (token.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                setRealMode(MODE_LOTTERY_LEVEL_WITHDRAW)
                                ef?.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                            } else if (token.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                setRealMode(MODE_BIG_CASHBACK_TRYOUT)
                                ef?.invoke(MODE_BIG_CASHBACK_TRYOUT)
                            } else {
                                setRealMode(MODE_WEAK_NET_EARN)
                                ef?.invoke(MODE_WEAK_NET_EARN)
                            }
                        }
                    },
                    false
                )
            }
        }
    }

    /**
     * Unlike getRealOperateMode, this takes a required callback.
     */
    fun getOperateMode(ef: OneArgCallback<@OperateMode Int, Unit>) {
        if (cachedMode != MODE_UNSET) {
            MainThreadPoster.post({ invokeWithCachedMode(ef) }, false)
        } else {
            DataCenter.instance.userMode { token ->
                MainThreadPoster.post(
                    {
                        // With no token, the mode depends on membership: MODE_VIP for members and
                        // MODE_WEAK_NET_EARN otherwise. This extra lookup is nested inside the
                        // posted block, so the callback runs from isMemberUser's callback.
                        if (token.isNullOrEmpty()) {
                            DataCenter.instance.isMemberUser() { memberUser ->
                                if (memberUser) {
                                    setCachedMode(MODE_VIP)
                                    ef.invoke(MODE_VIP)
                                } else {
                                    setCachedMode(MODE_WEAK_NET_EARN)
                                    ef.invoke(MODE_WEAK_NET_EARN)
                                }
                            }
                        } else {
                            // The same first-match order applies. This path never yields
                            // MODE_SPECIAL_6 or MODE_SPECIAL_7.
                            if (token.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                setCachedMode(MODE_BIG_CASHBACK)
                                ef.invoke(MODE_BIG_CASHBACK)
                            } else if (token.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                setCachedMode(MODE_LOTTERY_LEVEL_WITHDRAW)
                                ef.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                            } else if (token.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                setCachedMode(MODE_BIG_CASHBACK_TRYOUT)
                                ef.invoke(MODE_BIG_CASHBACK_TRYOUT)
                            } else {
                                setCachedMode(MODE_WEAK_NET_EARN)
                                ef.invoke(MODE_WEAK_NET_EARN)
                            }
                        }
                    },
                    false
                )
            }
            // This starts right after the userMode request is issued, not after it finishes, so
            // both lookups can be in flight together. It runs only while cachedMode is still
            // unset.
            getRealOperateMode()
        }
    }

    fun isOperateModeWeakNetEarn(ef: OneArgCallback<Boolean, Unit>) {
        getOperateMode { it -> ef.invoke(it == MODE_WEAK_NET_EARN) }
    }

    fun isWeakNetEarnMode(it: @OperateMode Int): Boolean {
        return it == MODE_WEAK_NET_EARN
    }

    fun isOperateMode(it: @OperateMode Int): Boolean {
        // Returns true for any nonzero value, including numbers outside 1..7.
        return it != MODE_UNSET
    }

    /**
     * Reads the stored value directly, so it returns false until getOperateMode has resolved a
     * mode at least once.
     */
    fun isCachedBigCashbackTryOutMode(): Boolean {
        return cachedMode == MODE_BIG_CASHBACK_TRYOUT
    }

    fun isBigCashbackTryOutMode(it: @OperateMode Int): Boolean {
        return it == MODE_BIG_CASHBACK_TRYOUT
    }

    fun isBigCashbackTryOutMode(ef: OneArgCallback<Boolean, Unit>) {
        getOperateMode { it -> ef.invoke(it == MODE_BIG_CASHBACK_TRYOUT) }
    }

    fun isLotteryAndLevelWithdrawMode(it: @OperateMode Int): Boolean {
        return it == MODE_LOTTERY_LEVEL_WITHDRAW
    }

    fun isCachedLotteryAndLevelWithdrawReady(): Boolean {
        // Both conditions must hold. For example, a cached mode of 4 with getReady() false returns
        // false.
        return cachedMode == MODE_LOTTERY_LEVEL_WITHDRAW && DataCenter.instance.getReady()
    }

    fun isOperateModeLotteryAndLevelWithdraw(ef: OneArgCallback<Boolean, Unit>) {
        getOperateMode { it -> ef.invoke(it == MODE_LOTTERY_LEVEL_WITHDRAW) }
    }

    /**
     * Skips the mode values entirely and asks DataCenter for the flag and version pair. It is true
     * only when the flag is set and the version is 1; the variant below requires version 2.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(ef: OneArgCallback<Boolean, Unit>) {
        DataCenter.instance.isLotteryAndLevelWithdrawVersion { is1, version ->
            ef.invoke(is1 && version == 1)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw2(ef: OneArgCallback<Boolean, Unit>) {
        DataCenter.instance.isLotteryAndLevelWithdrawVersion { is1, version ->
            ef.invoke(is1 && version == 2)
        }
    }

    fun isOperateModeVIP(ef: OneArgCallback<Boolean, Unit>) {
        getOperateMode { it -> ef.invoke(it == MODE_VIP) }
    }

    fun isOperateModeBigCashBack(ef: OneArgCallback<Boolean, Unit>) {
        getOperateMode { it -> ef.invoke(it == MODE_BIG_CASHBACK) }
    }

    /**
     * These read realMode directly, so both return false until getRealOperateMode has resolved.
     */
    fun isSpecialMode7(): Boolean{
        return realMode == MODE_SPECIAL_7
    }
    fun isSpecialMode6(): Boolean{
        return realMode == MODE_SPECIAL_6
    }
    /**
     * This reads cachedMode when the posted block runs, not when it was posted.
     */
    private fun invokeWithCachedMode(ef: OneArgCallback<@OperateMode Int, Unit>) {
        ef.invoke(cachedMode)
    }

    private fun invokeWithRealMode(ef: OneArgCallback<Int, Unit>?) {
        ef?.invoke(realMode)
    }

}
