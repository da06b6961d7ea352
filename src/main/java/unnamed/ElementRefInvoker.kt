/*
 * At call time, forwards the stored event to whichever handler the shared reference holds, if any.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ElementRefInvoker(
    val elementRef: Ref.ObjectRef<out AbstractSyncHandler?>,
    val event: AppAnalytics
) : Function0<Unit> {
    override fun invoke() {
        elementRef.element?.handle(event)
    }
}
