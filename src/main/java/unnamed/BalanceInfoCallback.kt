/*
 * Callback contract that receives a UserInfo3.BalanceInfo value through one method.
 */
package unnamed

interface BalanceInfoCallback {
    fun balanceInfoCallback(bi: UserInfo3.BalanceInfo)
}
