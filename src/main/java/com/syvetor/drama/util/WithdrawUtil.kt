/*
 * Decides whether an award moved the balance from below a withdrawal minimum to at or above it.
 * Each check fetches balance info from DataCenter and answers only through its callback, passing a
 * flag, the minimum used and the user's withdraw info. One check uses the configured all-money
 * minimum; the other formats both balances with formatWithdrawAmount and compares them to
 * withdrawMinMoney.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserInfo3.BalanceInfo.UserWithdrawInfo
import unnamed.StringDecoder

object WithdrawUtil {
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.instance.getBalanceInfo { balanceInfo ->
            val withdrawInfo = balanceInfo.userWithdrawInfo
            // Falls back to 0.0 when userWithdrawInfo or its configured minimum is null, so the
            // check then passes only when beforeAwardBalance is negative and the current balance
            // is not.
            val min =
                (if (withdrawInfo == null) null else withdrawInfo.configMinAllWithdrawMoney)?.toDouble()
                    ?: 0.0

            // Debug message, built but not logged
            tag
            val message = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + beforeAwardBalance + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + min + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + balanceInfo.balance
            // 一开始小于提现门槛，发奖之后大于提现门槛
            if (beforeAwardBalance < min && balanceInfo.balance >= min) {
                // Example: before 0.8, min 1.0, balance 1.2 gives true; before 1.0 gives false,
                // because the old balance must be strictly below the minimum.
                callback.invoke(true, min, balanceInfo.userWithdrawInfo)
            } else {
                callback.invoke(false, min, balanceInfo.userWithdrawInfo)
            }
        }
    }


    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.instance.getBalanceInfo { balanceInfo ->
            val before = DataCenter.instance.formatWithdrawAmount(balanceInfo, beforeAwardBalance.toString())
            val endBalance = DataCenter.instance.formatWithdrawAmount(balanceInfo, balanceInfo.balance.toString())

            // Debug message, built but not logged
            tag
            val message = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + before + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + balanceInfo.withdrawMinMoney + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + endBalance
            // 一开始小于提现门槛，发奖之后大于提现门槛
            if (before.toDouble() < balanceInfo.withdrawMinMoney && endBalance.toDouble() >= balanceInfo.withdrawMinMoney) {
                callback.invoke(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback.invoke(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }
}
