package unnamed

/** Posted when an in-app purchase has finished. */
class InnerBuyDoneEvent
