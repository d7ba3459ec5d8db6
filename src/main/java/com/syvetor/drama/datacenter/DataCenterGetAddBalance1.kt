/*
 * Finds the balance tier that contains the current balance, draws a random add amount inside that
 * tier's add range, and reports it through callback together with that amount divided by
 * noAdDivide. invoke walks stairConfigs in list order and stops at the first tier that matches, so
 * the order of the list decides ties. Each call ends in exactly one callback call. That call is
 * either (amount, quotient-or-null) for a match, or (null, null) when the config, the tier list or
 * a matching tier is missing.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserInfo3

/**
 * 按当前余额所在的档位，在该档位的增加区间内随机取增加金额，并按noAdDivide折算后一起回调；没有匹配的档位时回调(null, null)
 */
class DataCenterGetAddBalance1(
    private val callback: TwoArgCallback<String?, String?, Unit>,
    private val center: DataCenter,
) : OneArgCallback<UserInfo3.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserInfo3.BalanceInfo): Unit {
        val balanceStairConfig = balanceInfo.balanceStairConfig
        if (balanceStairConfig != null) {
            val resultCallback = callback
            val stairConfigs = balanceStairConfig.stairConfigs
            if (stairConfigs != null) {
                val decimal = BigDecimal.valueOf(balanceInfo.balance)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + decimal
                for (stair in stairConfigs) {
                    // Both bounds are inclusive, so a balance that sits on a shared boundary goes
                    // to the earlier tier. For example, balance 10 with tiers 0–10 and 10–20 picks
                    // the first tier.
                    if (decimal.compareTo(BigDecimal(stair.currBalanceMin)) >= 0) {
                        if (BigDecimal(stair.currBalanceMax).compareTo(decimal) >= 0) {

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val s4 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                stair.currBalanceMin + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                stair.currBalanceMax
                            var addBalance = (BigDecimal(stair.addBalanceMin))
                            val decimal2 = (BigDecimal(stair.addBalanceMax))
                            // When addBalanceMin equals addBalanceMax, the random draw is skipped
                            // and addBalanceMin is returned as written.
                            if (addBalance.compareTo(decimal2) != 0) {
                                // The result keeps the decimal places of addBalanceMin, not of
                                // addBalanceMax. With min "1.2" and max "1.255", the drawn value
                                // is rounded to one decimal.
                                val scale = addBalance.scale()
                                // The value is computed as min + r × (max − min), with r in [0,
                                // 1), then rounded half-up. For example, min 0.10, max 0.50 and r
                                // 0.5 give 0.5 × 0.40 + 0.10 = 0.300, which becomes 0.30.
                                addBalance = (BigDecimal.valueOf(Random().nextDouble()))
                                    .multiply(
                                        (decimal2.subtract(addBalance))
                                    )
                                    .add(addBalance)
                                    .setScale(scale, RoundingMode.HALF_UP)
                            }

                            val divisor = balanceStairConfig.noAdDivide
                            var noAdBalance: BigDecimal? = null
                            if (divisor != null) {
                                // DECIMAL64 caps the quotient at 16 significant digits with
                                // half-even rounding, so a non-terminating result such as 1 / 3
                                // does not throw. A zero divisor still throws ArithmeticException.
                                noAdBalance = (addBalance.divide(BigDecimal(divisor), MathContext.DECIMAL64))
                                if (noAdBalance != null) {
                                    noAdBalance =
                                        (noAdBalance.setScale(noAdBalance.scale(), RoundingMode.HALF_UP))
                                }
                            }

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val s6 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val s8 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                balanceStairConfig.noAdDivide + "" + noAdBalance
                            // The add amount is always sent as a string. The second argument is
                            // null whenever noAdDivide is null.
                            resultCallback.invoke(addBalance.toString(), noAdBalance?.toString())
                            return Unit
                        }
                    }
                }
            }
        }
        // This line is reached when balanceStairConfig or stairConfigs is null, or when no tier
        // contains the balance.
        callback.invoke(null, null)
        return Unit
    }
}
