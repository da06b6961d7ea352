/*
 * Calls start on the receiver as a KoinApplicationHolder, and throws IllegalStateException if the
 * cast fails or start yields null.
 */
package unnamed

import android.content.ComponentCallbacks

fun ComponentCallbacks.ensureStarted() {
    (this as? KoinApplicationHolder)?.start()
        ?: throw IllegalStateException("KoinApplication has not been started")
}
