package unnamed

interface BalanceInfoCallback {
    fun balanceInfoCallback(bi: BalanceModel.BalanceInfo)
}
