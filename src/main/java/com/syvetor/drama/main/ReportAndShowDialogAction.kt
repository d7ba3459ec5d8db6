package com.syvetor.drama.main

import unnamed.DramaEventReporter

/** 이벤트를 보고하고 로딩 뷰를 닫은 뒤 신규 사용자 홍바오 대화상자를 표시함 */
internal class ReportAndShowDialogAction(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        DramaEventReporter.reportStateEleven()
        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
        presenter.dialogView?.showNewUserRedPocketDialog(true)
    }
}
