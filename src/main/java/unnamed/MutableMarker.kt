package unnamed

/** Marks a read-only collection type that maps to a Java collection. */
interface MutableMarker
