/*
 * Each call creates a new Handler bound to the main looper; INSTANCE is a shared zero-argument
 * instance.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class MainHandlerLambda(arity: Int) : Lambda<Handler?>(arity), Function0<Handler?> {
    override fun invoke(): Handler? {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        val INSTANCE = MainHandlerLambda(0)
    }
}
