/*
 * Base iterator over the first size slots of a shared Any? buffer, starting at index; subclasses
 * supply next().
 */
package unnamed

abstract class ArrayIterator<K, V, out T> : Iterator<T> {
    var size: Int = 0
    var index: Int = 0
    var buffer: Array<Any?> = TrieNode.e.d

    fun reset(buffer: Array<Any?>, size: Int, index: Int) {
        this.buffer = buffer
        this.size = size
        this.index = index
    }

    override fun hasNext(): Boolean = index < size
}
