/*
 * Zero-argument function that clears the holder's state by setting it to null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ClearStateLambda(@JvmField val holder: StateHolder<Any?>) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        holder.state = null
    }
}
