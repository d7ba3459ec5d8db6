/*
 * Declares what a main page view provides: showing tab pages, going to an inner buy page, and
 * driving a new-user red pocket dialog with its open timer, loading views, tips and award receipt.
 */
package unnamed

interface MainPageView {
    fun showTabPage(mainTabs: List<FragmentState>)
    fun goToInnerBuyPage(isNewUser: Boolean)
    fun showNewUserTip(show: Boolean)
    fun newUserRedPocketDialogIsDismiss(): Boolean
    fun pauseNewUserRedPocketDialogOpenTimber()
    fun resumeNewUserRedPocketDialogOpenTimber()
    fun startNewUserRedPocketDialogOpenTimber()
    fun dismissNewUserRedPocketLoadingView()
    fun showNewUserRedPocketLoadingView()
    fun showNewUserUnLockSuccessTip()
    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)
    fun showNewUserRedPocketLoadingView2()
    fun dismissNewUserRedPocketLoadingView2()
    /**
     * data is nullable, so implementations must handle a missing award.
     */
    fun receiveAward(needTip: Boolean, data: ReceiveAwardBean?)
    fun showFloatWindow()
}
