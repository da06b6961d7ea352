/*
 * Binds a view model and an action string so that invoking the object later runs that action and
 * suspends until its result returns.
 */
package unnamed

internal class KeyedSuspendAction(trainingViewModel: MainActivityViewModel, action: String) {
    private val action: String
    private val trainingViewModel: MainActivityViewModel

    init {
        this.trainingViewModel = trainingViewModel
        this.action = action
    }

    suspend operator fun invoke(): Any? {
        return MainActivityViewModel.runAndAwaitResult(this.trainingViewModel, this.action)
    }
}
