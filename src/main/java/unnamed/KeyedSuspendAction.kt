package unnamed

internal class KeyedSuspendAction(trainingViewModel: MainViewModel, action: String) {
    private val action: String
    private val trainingViewModel: MainViewModel

    init {
        this.trainingViewModel = trainingViewModel
        this.action = action
    }

    /**
     * Suspends until runAndAwaitResult finishes for the stored action and returns its result
     * unchanged.
     */
    suspend operator fun invoke(): Any? {
        return MainViewModel.runAndAwaitResult(this.trainingViewModel, this.action)
    }
}
