package com.syvetor.drama.main

/**
 * Whether the user's membership works: members get no new-user tip; others are checked for it now.
 */
class MemberAvailableCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isMember: Boolean) {
        if (!isMember) {
            presenter.checkNewUserTipNow()
        }
    }
}
