/*
 * Declares a class with no members, state or behavior.
 */
package unnamed

class EmptyMarker
