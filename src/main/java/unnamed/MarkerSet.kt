package unnamed

/**
 * Read-only [Set] type.
 */
interface MarkerSet<E> : Set<E>
