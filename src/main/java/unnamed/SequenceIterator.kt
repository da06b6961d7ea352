/*
 * Abstract iterator base for RowProvider items, where subclasses supply hasNext and next.
 */
package unnamed

abstract class SequenceIterator : Iterator<RowProvider> {
    abstract override operator fun hasNext(): Boolean
    abstract override fun next(): RowProvider
}
