/*
 * Maps a global item index to an item key through a list of intervals, each carrying a provider
 * with an optional key lambda and a type lambda. getItem picks the interval that
 * getIntervals()[index] returns and converts the index into an offset within that interval before
 * calling the key.
 */
package unnamed

abstract class LazyItemProvider2<Interval : LazyItemProvider2.ItemKeyProvider> {
    abstract fun getIntervals(): IntervalList<Interval>
    fun getItem(index: Int): Any {
        val interval = getIntervals()[index]
        // Offset inside the interval, e.g. an interval starting at 10 and index 13 gives local
        // index 3.
        val localIntervalIndex = index - interval.startIndex
        // The key lambda gets the local index; when it is null the fallback gets the global index
        // instead.
        return interval.value.key?.invoke(localIntervalIndex) ?: DefaultItemContent(index)
    }

    interface ItemKeyProvider {
        val key: ((index: Int) -> Any)? get() = null
        /**
         * By default every index maps to a null type through the shared NullTypeLambda object.
         */
        val type: (Int) -> Any? get() = Companion.NullTypeLambda

        companion object {
            object NullTypeLambda : (Int) -> Any? {
                override fun invoke(p1: Int): Any? {
                    return null
                }
            }
        }
    }
}
