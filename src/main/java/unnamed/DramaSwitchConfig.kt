package unnamed

/** The switches a channel start hands to the player page (kept by DataCenter). */
class DramaSwitchConfig
