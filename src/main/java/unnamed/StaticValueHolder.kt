/*
 * Local value source that ignores the given map and returns the held value.
 */
package unnamed

data class StaticValueHolder<T>(val value: T) : LocalValueSource<T> {
    override fun resolve(localMap: LocalValueMap): T {
        return value
    }
}
