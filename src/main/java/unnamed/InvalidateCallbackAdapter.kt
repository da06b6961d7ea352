package unnamed

/** Forwards the invalidation callback to [DataSource.invalidate]. */
internal class InvalidateCallbackAdapter<Key : Any, Value : Any>(
    private val invalidator: DataSource<Key, Value>
) : PagingSource.InvalidatedCallback {
    /**
     * Every invalidation is passed straight to the wrapped DataSource.
     */
    override fun invalidate() {
        invalidator.invalidate()
    }
}
