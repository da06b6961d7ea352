package unnamed

internal class KeyedSuspendAction(trainingViewModel: TrainingViewModel4, action: String) {
    private val action: String
    private val trainingViewModel: TrainingViewModel4

    init {
        this.trainingViewModel = trainingViewModel
        this.action = action
    }

    /**
     * Suspends until runAndAwaitResult finishes for the stored action and returns its result
     * unchanged.
     */
    suspend operator fun invoke(): Any? {
        return TrainingViewModel4.runAndAwaitResult(this.trainingViewModel, this.action)
    }
}
