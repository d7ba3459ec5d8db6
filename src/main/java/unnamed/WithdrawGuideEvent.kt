package unnamed

/** Tells the player page that the withdraw guide is to be handled when it resumes. */
class WithdrawGuideEvent(val type: Int, val hint: String)
