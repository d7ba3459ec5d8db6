package unnamed

/** Base of the small utility holders. */
open class UtilBase
