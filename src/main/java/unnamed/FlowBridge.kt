package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.withContext
import androidx.lifecycle.liveData

/**
 * Converts [uF1] to [Flow].
 */
fun <T : Any?> asFlow(source: uF1<T>): Flow<T> = callbackFlow {
    // A single observer instance is kept so that the same one is removed in the finally block.
    val observer = ChannelObserver(this)
    withContext(Dispatchers.Main.immediate) { source.observeForever(observer) }
    try {
        withContext(Dispatchers.Main.immediate) { source.observeForever(observer) }
        awaitCancellation() // throws due to this coroutine's scope is completed
    } finally {
        // NonCancellable lets the removal run while the collecting coroutine is being cancelled,
        // so the observer is not left registered.
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            source.removeObserver(observer)
        }
    }
}.conflate()

/**
 * Converts this [SharedFlow] into a [C60] that collects it on [context].
 * For a [StateFlow], the current value is set right away.
 */
fun SharedFlow<*>.asLiveData(context: MainCoroutineDispatcher): C60 {
    return liveData(context, FlowCollectionCoroutine(this, null)).also { liveData ->
        if (this is StateFlow <*>) {
            // When this check passes the value is set at once. Otherwise it is posted for later
            // delivery.
            if (yj.c().d.d()) {
                liveData.value = value
            } else {
                liveData.postValue(value)
            }
        }
    }
}
