/*
 * Subscribes forever to the work operation's state and routes its updates to the given callback
 * through two adapter wrappers.
 */
package unnamed

class WorkInfoObserver(
        private val job: WorkOperation,
        private val observer: (WorkState, String?) -> Unit
) {
    fun run() {
        job.state().observeForever(
            ObserverAdapter(
                WorkStateCallback(observer, 1)
            )
        )
    }
}
