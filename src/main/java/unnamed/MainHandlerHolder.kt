/*
 * Holds one lazily created main-looper Handler; NONE mode adds no locking on first access.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

object MainHandlerHolder {
   @JvmField
   val mainHandler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
