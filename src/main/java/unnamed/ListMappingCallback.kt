/*
 * Maps a list through the mapper, pushes the result into the pending listener when one is set,
 * then passes the same result to the callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ListMappingCallback(
    private val mapper: EditCommandApplier,
    private val callback: ValueChangeCallback,
    private val pendingListenerRef: Ref.ObjectRef<LegacyTextInputBridge?>
) : Function1<List<Any?>, Unit> {

    override fun invoke(list: List<Any?>) {
        // The ref is read before mapping, so a listener assigned during apply is not used for this
        // call.
        val listenerSnapshot = pendingListenerRef.element
        val result = mapper.apply(list)
        listenerSnapshot?.updateState(null, result)
        callback.invoke(result)
    }
}
