/*
 * Reads the thread-local holder's long value narrowed to Int; the helper stores and observes a
 * value only when the session is empty or the value changed.
 */
package unnamed

class SnapshotValueHolder : ValueProvider3 {
    override fun get(): Any {
        return (ThreadLocalRegistry.supplier.get() as ThreadLocalHolder).longValue().toInt()
    }

    companion object {
        @JvmStatic
        fun updateIfChanged(composer: MutableSession, value: Any?, block: (Any?, Any?) -> Any?) {
            if (composer.isEmpty() || composer.current != value) {
                composer.setValue(value)
                composer.observe(value, block)
            }
        }
    }
}
