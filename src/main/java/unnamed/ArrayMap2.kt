/*
 * Exposes the index-based key and value storage of ArrayMapBase as a MutableMap, adding key, value
 * and entry views that read and write straight through to the map. Every view and iterator works
 * by position: it reads with keyAt and valueAt and deletes with removeAt, so a change made through
 * a view changes the map itself. Each view is created on its first access, cached in a field and
 * returned again on later calls. The key and value views throw on add, and the entry view keeps
 * java.util.AbstractSet's add, which also throws.
 */
package unnamed

import java.util.AbstractSet
import java.util.NoSuchElementException

open class ArrayMap2<K, V> : ArrayMapBase<K, V>, MutableMap<K, V> {
    /**
     * The three cache fields hold the views built lazily by entries, keys and values; each stays
     * null until its getter first runs and is reused after that.
     */
    @JvmField
    var entryCache: EntrySet? = null
    @JvmField
    var keyCache: KeySet? = null
    @JvmField
    var valueCache: ValueCollection? = null
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            var local = this.entryCache
            if (local == null) {
                local = EntrySet()
                this.entryCache = local
            }
            return local
        }
    override val keys: MutableSet<K>
        get() {
            var local = this.keyCache
            if (local != null) {
                return local
            }
            local = KeySet()
            this.keyCache = local
            return local
        }
    override val values: MutableCollection<V>
        get() {
            var local = this.valueCache
            if (local != null) {
                return local
            }
            local = ValueCollection()
            this.valueCache = local
            return local
        }

    /**
     * Starts at capacity zero and copies the given map's contents with copyFrom; a null map leaves
     * this map empty.
     */
    constructor(map: ArrayMap2<K, V>?) : super(0) {
        map?.let { this.copyFrom(it) }
    }

    constructor()

    constructor(capacity: Int) : super(capacity)

    /**
     * Returns false at the first element that is not a key, and true for an empty collection; the
     * cast to K is unchecked and does nothing at runtime because of erasure.
     */
    fun containsAllKeys(elements: Collection<*>): Boolean {
        val it = elements.iterator()
        while (it.hasNext()) {
            if (!super.containsKey(it.next() as K)) {
                return false
            }
        }
        return true
    }

    /**
     * Tries each element as a key and detects a change by comparing count before and after, so
     * elements that are not keys, and repeats, add nothing to the result.
     */
    fun removeAllKeys(elements: Collection<*>): Boolean {
        val oldSize = this.count
        val it = elements.iterator()
        while (it.hasNext()) {
            super.remove(it.next() as K)
        }
        return oldSize != this.count
    }

    /**
     * Walks from the last index down to 0, so each removeAt happens at or above every index still
     * to be checked; for example, count 5 with two keys missing from elements ends at 3 and
     * returns true.
     */
    fun retainAllKeys(elements: Collection<*>): Boolean {
        val oldSize = this.count
        for (i in oldSize - 1 downTo 0) {
            if (!elements.contains(this.keyAt(i))) {
                this.removeAt(i)
            }
        }
        return oldSize != this.count
    }

    override fun putAll(from: Map<out K, V>) {
        val N = this.count
        // Reserves room for the case where no key is shared; for example, 4 entries plus a 3-entry
        // map reserves 7 before each pair goes through put.
        this.ensureCapacity(from.size + N)
        for (entry in from.entries) {
            this.put(entry.key, entry.value)
        }
    }

    /**
     * Entry view whose size follows the map and whose iterator is EntryIterator; operations such
     * as contains and remove come from java.util.AbstractSet and run through that iterator.
     */
    inner class EntrySet : AbstractSet<MutableMap.MutableEntry<K, V>>() {
        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
            return EntryIterator()
        }

        override val size: Int
            get() = this@ArrayMap2.count
    }

    /**
     * Key view backed by the map: queries and removals go to the map's key methods, while add and
     * addAll throw.
     */
    inner class KeySet : MutableSet<K> {
        override val size: Int
            get() = this@ArrayMap2.count

        fun toArray(): Array<Any?> {
            val map = this@ArrayMap2
            val count = map.count
            val result = arrayOfNulls<Any?>(count)
            for (i in 0 until count) {
                result[i] = map.keyAt(i)
            }
            return result
        }

        /**
         * Follows the Collection.toArray(T[]) contract: a too-small array is replaced by a new one
         * of the same component type sized to count, and a larger one gets null right after the
         * last key; an array of size 5 with 3 keys gets keys in slots 0 to 2, null in slot 3, and
         * slot 4 untouched.
         */
        fun <T> toArray(array: Array<T>): Array<T> {
            val map = this@ArrayMap2
            val count = map.count
            var result = array
            if (result.size < count) {
                result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, count) as Array<T>
            }
            for (i in 0 until count) {
                result[i] = map.keyAt(i) as T
            }
            if (result.size > count) {
                result[count] = null as T
            }
            return result
        }

        override fun add(element: K): Boolean {
            throw UnsupportedOperationException()
        }

        override fun addAll(elements: Collection<K>): Boolean {
            throw UnsupportedOperationException()
        }

        override fun clear() {
            this@ArrayMap2.clear()
        }

        override fun contains(element: K): Boolean {
            return this@ArrayMap2.containsKey(element)
        }

        override fun containsAll(elements: Collection<K>): Boolean {
            return this@ArrayMap2.containsAllKeys(elements)
        }

        /**
         * Equal to any Set of the same size that contains every one of its elements as a key; a
         * NullPointerException or ClassCastException raised while checking counts as not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Set<*>) {
                return false
            }
            val set = other as Set<*>
            try {
                val otherSize = set.size
                return if (this@ArrayMap2.count == otherSize && this@ArrayMap2.containsAllKeys(set)) {
                    true
                } else {
                    false
                }
            } catch (unused: NullPointerException) {
                return false
            } catch (unused2: ClassCastException) {
                return false
            }
        }

        /**
         * Sums the key hash codes with null counting as 0, the Set.hashCode rule, so equal sets
         * give equal hashes.
         */
        override fun hashCode(): Int {
            val map = this@ArrayMap2
            var result = 0
            for (index in map.count - 1 downTo 0) {
                val element = map.keyAt(index)
                result += if (element == null) 0 else element.hashCode()
            }
            return result
        }

        override fun isEmpty(): Boolean {
            return this@ArrayMap2.isEmpty()
        }

        override fun iterator(): MutableIterator<K> {
            return KeyIterator()
        }

        /**
         * Removes by looking up the key's index; a negative index means the key is absent and the
         * result is false.
         */
        override fun remove(element: K): Boolean {
            val index = this@ArrayMap2.indexOfKey(element)
            if (index >= 0) {
                this@ArrayMap2.removeAt(index)
                return true
            }
            return false
        }

        override fun removeAll(elements: Collection<K>): Boolean {
            return this@ArrayMap2.removeAllKeys(elements)
        }

        override fun retainAll(elements: Collection<K>): Boolean {
            return this@ArrayMap2.retainAllKeys(elements)
        }

    }

    inner class ValueCollection : MutableCollection<V> {
        override val size: Int
            get() = this@ArrayMap2.count

        fun toArray(): Array<Any?> {
            val map = this@ArrayMap2
            val count = map.count
            val result = arrayOfNulls<Any?>(count)
            for (i in 0 until count) {
                result[i] = map.valueAt(i)
            }
            return result
        }

        /**
         * Same contract as the key view's toArray, filled from valueAt instead of keyAt.
         */
        fun <T> toArray(array: Array<T>): Array<T> {
            val map = this@ArrayMap2
            val count = map.count
            var result = array
            if (result.size < count) {
                result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, count) as Array<T>
            }
            for (i in 0 until count) {
                result[i] = map.valueAt(i) as T
            }
            if (result.size > count) {
                result[count] = null as T
            }
            return result
        }

        override fun add(element: V): Boolean {
            throw UnsupportedOperationException()
        }

        override fun addAll(elements: Collection<V>): Boolean {
            throw UnsupportedOperationException()
        }

        override fun clear() {
            this@ArrayMap2.clear()
        }

        /**
         * Values can repeat, so membership is a search with indexOfValue rather than a key lookup.
         */
        override fun contains(element: V): Boolean {
            return this@ArrayMap2.indexOfValue(element) >= 0
        }

        /**
         * Runs contains once for each element, so each is a separate value search; an empty
         * collection gives true.
         */
        override fun containsAll(elements: Collection<V>): Boolean {
            val it = elements.iterator()
            while (it.hasNext()) {
                if (!this.contains(it.next())) {
                    return false
                }
            }
            return true
        }

        override fun isEmpty(): Boolean {
            return this@ArrayMap2.isEmpty()
        }

        override fun iterator(): MutableIterator<V> {
            return ValueIterator()
        }

        /**
         * Removes a single entry, the one at the index indexOfValue returns, even when the value
         * appears several times.
         */
        override fun remove(element: V): Boolean {
            val map = this@ArrayMap2
            val index = map.indexOfValue(element)
            if (index < 0) {
                return false
            }
            map.removeAt(index)
            return true
        }

        override fun removeAll(elements: Collection<V>): Boolean {
            val map = this@ArrayMap2
            var result = false
            var i = 0
            var end = map.count
            // After a removeAt, i-- together with the loop's i++ checks index i again, and end--
            // follows the smaller count; with count 3 and a match at 0, the next check is index 0
            // again with end 2.
            while (i < end) {
                if (elements.contains(map.valueAt(i))) {
                    map.removeAt(i)
                    i--
                    end--
                    result = true
                }
                i++
            }
            return result
        }

        /**
         * Same walk as removeAll with the test inverted: entries whose value is not in elements
         * are removed.
         */
        override fun retainAll(elements: Collection<V>): Boolean {
            val map = this@ArrayMap2
            var result = false
            var i = 0
            var end = map.count
            while (i < end) {
                if (!elements.contains(map.valueAt(i))) {
                    map.removeAt(i)
                    i--
                    end--
                    result = true
                }
                i++
            }
            return result
        }

    }

    /**
     * The iterator is itself the entry that next returns, so that entry always reads the current
     * cursor position; an entry kept across another next call reads the newer position.
     */
    inner class EntryIterator : MutableIterator<MutableMap.MutableEntry<K, V>>, MutableMap.MutableEntry<K, V> {
        /**
         * Index of the current entry, -1 before the first next.
         */
        var cursor = -1
        /**
         * Last index next may reach, fixed from count at creation; with count 3 it is 2, so next
         * yields cursors 0, 1 and 2.
         */
        var remaining = this@ArrayMap2.count - 1
        /**
         * True between next and remove; key, value, equals, hashCode and setValue throw while it
         * is false.
         */
        var valid = false

        override val key: K
            get() {
                if (!valid) {
                    throw IllegalStateException("This container does not support retaining Map.Entry objects")
                }
                return this@ArrayMap2.keyAt(cursor)
            }
        override val value: V
            get() {
                if (!valid) {
                    throw IllegalStateException("This container does not support retaining Map.Entry objects")
                }
                return this@ArrayMap2.valueAt(cursor)
            }

        override fun equals(other: Any?): Boolean {
            if (!valid) {
                throw IllegalStateException("This container does not support retaining Map.Entry objects")
            }
            if (other !is Map.Entry<*, *>) {
                return false
            }
            // Follows Map.Entry equality: Kotlin's == calls equals and treats two nulls as equal.
            return if (other.key == this@ArrayMap2.keyAt(cursor) && other.value == this@ArrayMap2.valueAt(cursor)) {
                true
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            var result = 0
            if (!valid) {
                throw IllegalStateException("This container does not support retaining Map.Entry objects")
            }
            val key = this@ArrayMap2.keyAt(cursor)
            val value = this@ArrayMap2.valueAt(cursor)
            var local = 0
            if (key == null) {
                result = 0
            } else {
                result = key.hashCode()
            }
            if (value != null) {
                local = value.hashCode()
            }

            // XOR of the key and value hashes with null counting as 0, the Map.Entry hashCode
            // rule.
            return result xor local
        }

        override fun hasNext(): Boolean {
            return this.cursor < this.remaining
        }

        override fun next(): MutableMap.MutableEntry<K, V>  {
            if (hasNext()) {
                this.cursor++
                this.valid = true
                return this
            } else {
                throw NoSuchElementException()
            }
        }

        override fun remove() {
            if (!this.valid) {
                throw IllegalStateException()
            }
            this@ArrayMap2.removeAt(this.cursor)
            // Both counters drop by one, so the following next lands on the same index again; from
            // count 3 at cursor 1, remove gives cursor 0 and remaining 1, and next returns to
            // cursor 1. Clearing valid makes a second remove throw until next is called.
            this.cursor--
            this.remaining--
            this.valid = false
        }

        override fun setValue(newValue: V): V {
            if (!this.valid) {
                throw IllegalStateException("This container does not support retaining Map.Entry objects")
            }
            // Writes through setValueAt at the cursor and returns what that call returns.
            return this@ArrayMap2.setValueAt(this.cursor, newValue)
        }

        override fun toString(): String {
            // Goes through the key and value getters, so it throws IllegalStateException when no
            // entry is current.
            return key.toString() + "=" + value
        }
    }

    /**
     * Walks values by index through IndexedIterator, sized with the count at creation, and deletes
     * through the map's removeAt.
     */
    inner class ValueIterator : IndexedIterator<V>(this@ArrayMap2.count) {
        override fun elementAt(index: Int): V {
            return this@ArrayMap2.valueAt(index)
        }

        override fun removeAt(index: Int) {
            this@ArrayMap2.removeAt(index)
        }
    }

    /**
     * Walks keys by index the same way as ValueIterator and deletes through the map's removeAt.
     */
    inner class KeyIterator : IndexedIterator<K>(this@ArrayMap2.count) {
        override fun elementAt(index: Int): K {
            return this@ArrayMap2.keyAt(index)
        }

        override fun removeAt(index: Int) {
            this@ArrayMap2.removeAt(index)
        }
    }
}
