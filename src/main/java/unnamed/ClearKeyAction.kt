/*
 * When invoked, calls storage.a.e(key) only if clearRequested was true at construction, and
 * otherwise does nothing.
 */
package unnamed

class ClearKeyAction(val clearRequested: Boolean, val storage: NK2, val key: String) : Function0<Unit> {
    override fun invoke() {
        if (this.clearRequested) {
            val registry = storage
            registry.a.e(key)
        }
    }
}
