package unnamed

import kotlinx.coroutines.CoroutineScope

class SliderSyncAction(
    private val stateHolder: SliderHolder?,
    private val value: FloatSink
) {
    /**
     * Executes the synchronisation logic using the current [CoroutineScope].
     */
    suspend fun invoke(scope: CoroutineScope) {
        val holder = stateHolder
        // Only write to the observable when the underlying value has changed
        val emitted = holder?.state?.emittedValue?.floatValue()
        // When the holder or its state is null, the write below does nothing.
        if (emitted != value.currentValue()) {
            holder?.state?.emittedValue?.setFloatValue(value.currentValue())
        }
    }

}
