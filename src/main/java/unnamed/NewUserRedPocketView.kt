package unnamed

/** The main page as its presenter sees it: the new-user red pocket flow, tabs, tips and the float window. */
interface NewUserRedPocketView {
    fun showTabPage(mainTabs: List<FragmentState>)

    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)

    fun newUserRedPocketDialogIsDismiss(): Boolean

    fun startNewUserRedPocketDialogOpenTimber()

    fun pauseNewUserRedPocketDialogOpenTimber()

    fun resumeNewUserRedPocketDialogOpenTimber()

    fun showNewUserRedPocketLoadingView()

    fun dismissNewUserRedPocketLoadingView()

    fun showNewUserRedPocketLoadingView2()

    fun dismissNewUserRedPocketLoadingView2()

    fun receiveAward(isSuccess: Boolean, receiveAwardBean: ReceiveAwardBean?)

    fun showNewUserTip(show: Boolean)

    fun showNewUserUnLockSuccessTip()

    fun goToInnerBuyPage(isNewUser: Boolean)

    fun showFloatWindow()
}
