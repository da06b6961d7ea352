/*
 * Stores each value it receives into the shared ObjectRef, replacing the previous one.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class AssignRefLambda(
    private val ref: Ref.ObjectRef<CapturedItem>,
) : Function1<CapturedItem, Unit> {
    override fun invoke(value: CapturedItem) {
        ref.element = value
    }
}
