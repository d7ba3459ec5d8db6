package unnamed

/**
 * 这个interface只是用来标记的
 */
interface MarkerInterface
