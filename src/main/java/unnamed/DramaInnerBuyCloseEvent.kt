package unnamed

/** Posted when the shop page closes. */
class DramaInnerBuyCloseEvent
