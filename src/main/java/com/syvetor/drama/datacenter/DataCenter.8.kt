package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.DecimalUtils
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter private constructor() {
    companion object {
        const val MAX_LONG = 9223372036854775807L
        const val MIN_LONG = Long.MIN_VALUE
    }

    private var config: UserInfo3.ConfigInfo? = null
    private var currencyUnit: String? = null

    private fun penchant(balanceInfo: UserInfo3.BalanceInfo, s: String): String {
        val unit = currencyUnit
        if (unit != null) {
            val firstKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (!unit.contains(firstKey) && !unit.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (isCurrencyEnabled(currencyUnit)) {
                    val unitInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currencyUnit
                    val coinInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                    val rewardRate = BigDecimal(balanceInfo.rewardRate).multiply(BigDecimal(0.01))
                    val rewardRateInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardRate
                    var rewardAmount = BigDecimal(s).multiply(rewardRate).setScale(4, RoundingMode.HALF_UP).toString()
                    val rewardAmountInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardAmount

                    //系数: 取第一个满足当前广告次数的配置
                    val reverses = balanceInfo.adTimesRedpackRateReverses
                    if (reverses != null) {
                        for (reverse in reverses) {
                            if (balanceInfo.adTimes + 1 >= reverse.adTimes) {
                                val proportion = BigDecimal(reverse.redpackRate)
                                val originInfoNum = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + proportion
                                //相关的广告系数
                                val currentRedPacket = BigDecimal(rewardAmount).multiply(proportion).setScale(4, RoundingMode.HALF_UP).toString()
                                val s11 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentRedPacket
                                rewardAmount = DecimalUtils.multiplyBigDecimal(currentRedPacket, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                                val s13 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardAmount
                                val originInfoNum1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardAmount
                                break
                            }
                        }
                    }
                    return DecimalUtils.formatNumberString(rewardAmount)
                }
            } else {
                //金币模式
                var balanceRatioConfigId: Int? = null
                val userWithdrawInfo = balanceInfo.userWithdrawInfo
                if (userWithdrawInfo != null) {
                    balanceRatioConfigId = userWithdrawInfo.configId
                }
                if (balanceRatioConfigId != null) {
                    val configIdInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceRatioConfigId
                    val coinInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                    val balanceRatioConfigs = balanceInfo.withdrawBalanceRatioConfigs
                    if (balanceRatioConfigs != null) {
                        for (configsBean in balanceRatioConfigs) {
                            if (configsBean != null && configsBean.configId == balanceRatioConfigId) {
                                val configsBeanInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configsBean

                                val rawPerCoinCashbackYuan = if (balanceInfo.userWithdrawInfo!!.cashbackRate != Double.MIN_VALUE) {
                                    BigDecimal(balanceInfo.userWithdrawInfo!!.cashbackRate).multiply(BigDecimal(0.01))
                                } else {
                                    BigDecimal(configsBean.cashbackRatio).multiply(BigDecimal(0.01))
                                }
                                val coinsPerYuanUnitConfig = BigDecimal(configsBean.withdrawRatio).multiply(BigDecimal(0.01))
                                val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rawPerCoinCashbackYuan
                                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + coinsPerYuanUnitConfig

                                var coinCount = s
                                val currentConfig = config
                                if (currentConfig != null) {
                                    val maxCoinByYuan = DecimalUtils.divideStrings(currentConfig.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    if (!DecimalUtils.isGreaterThan(s, maxCoinByYuan)) {
                                        coinCount = maxCoinByYuan
                                    }
                                }
                                val s5 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + coinCount
                                //原始红包金额
                                val originAmount = BigDecimal(coinCount).multiply(rawPerCoinCashbackYuan).setScale(4, RoundingMode.HALF_UP).toString()
                                val originInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + originAmount
                                //配置 计算最大红包
                                var maxRedPacket = originAmount
                                val limitConfig = config
                                if (limitConfig != null && DecimalUtils.isGreaterThan(maxRedPacket, limitConfig.maxBalanceAward)) {
                                    maxRedPacket = limitConfig.maxBalanceAward
                                }
                                val maxRedPacketInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxRedPacket

                                val finalTotalProfit = BigDecimal(maxRedPacket).divide(coinsPerYuanUnitConfig, 4, RoundingMode.HALF_UP).toString()
                                val finalTotalProfitInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalTotalProfit

                                return DecimalUtils.formatNumberString(finalTotalProfit)
                            }
                        }
                    }
                }
            }
        }
        return DecimalUtils.formatNumberString(s)
    }

    private fun emitterEmptyList(emitter: ObservableEmitter<Any>) {
        emitter.onNext(ArrayList<Any>())
    }

    private fun invokeCallback(ef: OneArgCallback<String>?) {
        ef?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
