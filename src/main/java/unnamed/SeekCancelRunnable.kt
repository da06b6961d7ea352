/*
 * A Runnable that invokes the lambda held in a shared reference, if any.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SeekCancelRunnable(
    private val seekCancelLambda: Ref.ObjectRef<(() -> Unit)?>
) : Runnable {
    override fun run() {
        seekCancelLambda.element?.invoke()
    }
}
