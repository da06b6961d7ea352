package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends collecting the helper's events, sending delayed specs and both value event kinds to the
 * view model, and passing any other event with this scope to the view model's dispatcher.
 */
suspend fun CoroutineScope.collectEvents(
    helper: EventHandler,
    mViewModel: EventViewModel
) {
    helper.events().collect {
        when (it) {
            is SpecEvent.DelayedSpec -> {
                mViewModel.onDelayedSpec(it)
            }

            is SpecEvent.ValueEvent -> {
                mViewModel.onValue(it.value)
            }

            is SpecEvent.ValueUpdate -> {
                // ValueUpdate is handled exactly like ValueEvent.
                mViewModel.onValue(it.value)
            }
            else -> {
            mViewModel.eventDispatcher.dispatch(it,this)
            }
        }
    }
}
