package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Forwards each progress value to the callback.
class FloatEmitter(
    private val onProgress: (Float) -> Unit
) : FlowCollector<Float> {
    /**
     * onProgress runs in the collecting coroutine for every value.
     */
    override suspend fun emit(value: Float) {
        onProgress(value)
    }
}
