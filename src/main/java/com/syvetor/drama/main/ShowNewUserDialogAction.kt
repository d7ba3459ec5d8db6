package com.syvetor.drama.main

/** 신규 사용자 홍바오 대화상자를 표시함 */
internal class ShowNewUserDialogAction(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.dialogView?.showNewUserRedPocketDialog(true)
    }
}
