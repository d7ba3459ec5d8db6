/*
 * Closes the red-pocket loading view for either flag value; only a false flag also shows the
 * new-user red-pocket dialog, passing true.
 */
package com.syvetor.drama.main

/** 로딩 뷰를 닫고, false이면 신규 사용자 홍바오 대화상자를 표시함 */
internal class NewUserRedPocketDismissCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isDismiss: Boolean) {
        if (isDismiss) {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
        } else {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
            presenter.dialogView?.showNewUserRedPocketDialog(true)
        }
    }
}
