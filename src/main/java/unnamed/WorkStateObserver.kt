package unnamed

import androidx.work.WorkInfo

// Observes work state changes and forwards them to the callback
class WorkStateObserver(
    val workRepository: WorkOperation,
    val onStateChanged: (WorkInfo.State, String?) -> Unit
) {
    fun observe() {
        // observeForever has no lifecycle owner, so each call adds an observer that stays until
        // removed.
        workRepository.liveData().observeForever(
            ObserverFunctionAdapter(
                UiEventHandler(onStateChanged, 5)
            )
        )
    }
}
