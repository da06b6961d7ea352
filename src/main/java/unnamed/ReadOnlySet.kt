/*
 * Exposes an object hash-table storage as a read-only Set. Size, lookup and emptiness checks go
 * straight to the storage, and iteration walks its slot arrays.
 */
package unnamed

class ReadOnlySet<T>(val backing: ObjectSetStorage<T>) : Set<T> {

    override val size: Int get() = backing.size

    override fun contains(element: @UnsafeVariance T): Boolean = backing.contains(element)

    override fun containsAll(elements: Collection<@UnsafeVariance T>): Boolean = elements.all { it in backing }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): Iterator<T> = iterator {
        val elements = backing.elements
        val metadata = backing.metadata
        // The final metadata word is never scanned; for example, three words give groups 0 and 1.
        val lastIndex = metadata.size - 2
        // Each metadata word holds the control bytes of eight slots; a byte below 0x80 marks a full slot.
        for (groupIndex in 0..lastIndex) {
            var word = metadata[groupIndex]
            // A group whose word fails this check is skipped without reading its slots.
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                // This gives 8 for every group before lastIndex and 7 at lastIndex, because the
                // inverted difference is negative only when the difference is 0.
                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (slotIndex in 0 until slotCount) {
                    if ((word and 0xFFL) < 128L) {
                        @Suppress("UNCHECKED_CAST")
                        yield(elements[(groupIndex shl 3) + slotIndex] as T)
                    }
                    word = word shr 8
                }
                // A count below 8 occurs only at lastIndex, so iteration ends there.
                if (slotCount != 8) return@iterator
            }
        }
    }
}
