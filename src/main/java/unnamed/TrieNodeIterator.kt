/*
 * Walks a trie depth-first with one ArrayIterator per level in nodes. When a level's entry region
 * is used up, it steps into child nodes stored after the entries in that buffer, or backs up to
 * the parent level. Each next returns the current element and advances; hasNextValue turns false
 * once level 0 is exhausted.
 */
package unnamed

internal abstract class TrieNodeIterator<K, V, T>(node: TrieNode<K, V>, val nodes: Array<ArrayIterator<K, V, T>>) : Iterator<T> {

    init {
        // Each bitmap bit takes two buffer slots, so with 3 bits set the entry region is 6 slots
        // and child nodes start at index 6.
        nodes[0].reset(node.buffer, node.bitmap.countOneBits() * 2, 0)
    }

    private var currentIndex = 0
    private var hasNextValue = true

    /**
     * Runs after the field initializers; placed above them, those initializers would overwrite the
     * state advance sets.
     */
    init {
        advance()
    }

    private fun advance() {
        var indexInWindow = currentIndex
        // The current level still has entries, so nothing needs to move.
        if (nodes[indexInWindow].indexInBuffer < nodes[indexInWindow].size)
            return

        while (indexInWindow > -1) {
            var result = descendToLeaf(indexInWindow)
            if (result == -1 && nodes[indexInWindow].indexInBuffer < nodes[indexInWindow].buffer.size) {
                nodes[indexInWindow].indexInBuffer += 1
                result = descendToLeaf(indexInWindow)
            }
            if (result != -1) {
                currentIndex = result
                return
            }
            // this level is used up: move the parent past it and clear it
            if (indexInWindow > 0) nodes[indexInWindow - 1].indexInBuffer += 1
            nodes[indexInWindow].reset(TrieNode.EMPTY.buffer, 0, 0)
            indexInWindow--
        }
        hasNextValue = false
    }

    private fun descendToLeaf(index: Int): Int {
        // Returns the first level, from index downward, whose entry region still has items, or -1
        // when none remains under this position.
        if (nodes[index].indexInBuffer < nodes[index].size) {
            return index
        }
        val nodeBuffer = nodes[index].buffer
        return if (nodes[index].indexInBuffer < nodeBuffer.size) {
            val currentItem = nodeBuffer[nodes[index].indexInBuffer] as TrieNode<K, V>
            with(nodes[index + 1]) {
                // on the deepest level the whole buffer holds entries
                if (index == 6) {
                    reset(currentItem.buffer, currentItem.buffer.size, 0)
                } else {
                    reset(currentItem.buffer, currentItem.bitmap.countOneBits() * 2, 0)
                }
            }
            descendToLeaf(index + 1)
        } else -1
    }

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): T {
        if (!hasNextValue)
            throw NoSuchElementException()
        val nextItem = nodes[currentIndex].next()
        advance()
        return nextItem
    }
}
