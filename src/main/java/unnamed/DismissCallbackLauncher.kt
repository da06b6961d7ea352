/*
 * Calls callback(false) on each notifyIfNeeded call, but only when shouldNotify is true.
 */
package unnamed

class DismissCallbackLauncher(val shouldNotify: Boolean, val callback: (Boolean) -> Unit) {
    suspend fun notifyIfNeeded() {
        if (shouldNotify) {
            callback(false)
        }
    }
}
