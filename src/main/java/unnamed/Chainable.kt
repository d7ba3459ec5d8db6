package unnamed

/** Something that can be stepped through. */
interface Chainable<T>
