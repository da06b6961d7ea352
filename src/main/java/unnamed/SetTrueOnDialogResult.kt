/*
 * Sets the Boolean state held in the shared reference to true whenever a forward event arrives,
 * whatever the event contains.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function1

class SetTrueOnDialogResult(private val holder: Ref.ObjectRef<*>) :
    Function1<MappedResult.SmartCardUiEvent.ForwardEvent, Unit> {
    override fun invoke(it: MappedResult.SmartCardUiEvent.ForwardEvent) {
        (holder.element as MutableState3<Boolean>).value = true
    }
}
