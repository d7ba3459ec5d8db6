package unnamed

/** The home page as its presenter sees it: it takes the dramas, history and user data the presenter loads. */
interface HomeView {
    fun showLoading()

    fun hideLoading()

    fun allDramaListByHeatTypeCallback(dramaTypeList: List<ItemGroup>)

    fun balanceInfoCallback(balanceInfo: UserInfo3.BalanceInfo)

    fun dramaListHistoryCallback(dramaList: List<DramaItem>)

    fun userLevelCallback(userLevel: Int)

    fun userBindInfoCallback(userIconUrl: String?)

    fun userModeCallback(userMode: String?)
}
