/*
 * Observes the work info LiveData forever and passes each update through an ObserverAdapter to a
 * TaskStatusHandler built on the repository.
 */
package unnamed

class WorkStateObserver2(
    private val workInfoProvider: WorkOperation,
    private val repository: FilterSelectionHandler2
) {
    fun observe() {
        val workInfoLiveData = workInfoProvider.getWorkInfo()
        val handler = TaskStatusHandler(repository)
        workInfoLiveData.observeForever(
            ObserverAdapter(handler)
        )
    }
}
