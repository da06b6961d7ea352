package unnamed

import java.util.ConcurrentModificationException

class IntArrayIndex : ValueProvider3 {

    override val currentValue: Any?
        get() {
            val instance = ThreadLocals.lastUsedComposerHolder.get() as ValueHolder
            return instance.value
        }

    companion object {
        @JvmStatic
        fun allocateBuffers(list: WeakRefList, count: Int) {
            // Both arrays get the same capacity; list.count is left unchanged.
            list.indices = IntArray(count)
            list.values = arrayOfNulls<Any>(count)
        }

        @JvmStatic
        fun indexOf(list: WeakRefList, value: Any?, weakRefHash: Int): Int {
            val size = list.count
            if (size == 0) {
                return -1
            }

            val index = try {
                EmptyObjects.binarySearch(list.indices, size, weakRefHash)
            } catch (e: IndexOutOfBoundsException) {
                // Race on `size` or `indices`.
                throw ConcurrentModificationException()
            }
            if (index < 0) {
                return index // no exact match, return negative insertion point
            }

            if (value == list.values[index]) {
                return index // found an exact match matching both the value and hash.
            }

            // Search forward as long as we have exact matches for the value's hash.
            var i = index + 1
            while (i < size && list.indices[i] == weakRefHash) {
                if (value == list.values[i]) return i
                i++
            }

            // Search backwards as long as we have exact matches for the value's hash.
            var j = index - 1
            while (j >= 0 && list.indices[j] == weakRefHash) {
                if (value == list.values[j]) return j
                j--
            }
            // Insertion point is just past the run of equal hashes.
            return i.inv()
        }
    }
}
