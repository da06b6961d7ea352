/*
 * Holds the shared state of a differ that joins a DiffUtil item callback and a ListUpdateCallback
 * to coroutine dispatchers. The helper objects receive this instance and work on its fields. The
 * load-state flow drops nulls from the helper's load states and keeps only the latest state while
 * the collector is busy. Upstream, it runs on the main dispatcher.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AsyncDiffer<T : Any> @JvmOverloads constructor(
    val diffCallback: DiffUtil.ItemCallback<T>,
    val updateCallback: ListUpdateCallback,
    mainDispatcher: MainCoroutineDispatcher,
    val workerDispatcher: CoroutineDispatcher
) {

    var index: Int = 0
    val stateFlow = MutableStateFlow(false)
    val pendingSnapshot = AtomicReference<ItemSnapshot<T>?>(null)
    /**
     * Property initializers and init blocks run in the order they are written, so diffHelper must
     * stay above the init block that reads its loadStates.
     */
    val diffHelper = ListHelper(this, mainDispatcher)
    val generationCounter = AtomicInteger(0)
    val loadStateFlow: Flow<CombinedLoadStates>

    init {
        // With CONFLATED, a slow collector skips intermediate states and receives only the most
        // recent one.
        val bufferedLoadStates = diffHelper.loadStates.filterNotNull().buffer(Channel.CONFLATED)
        this.loadStateFlow = flow { emitAll(bufferedLoadStates) }.flowOn(Dispatchers.Main)
    }

    val listState = diffHelper.updateEvents.asSharedFlow()
    val listener = AtomicReference<((CombinedLoadStates) -> Unit)?>(null)

    /**
     * A copy-on-write list lets listeners be added or removed while another thread iterates over
     * it.
     */
    val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()

    val loadStateDispatcher = LoadStateDispatcher(this)
    val mainContext = lazy(DefaultValueProvider)
    val recreationState = StateHelper(this)
}
