package unnamed

class SaveNotesContinuation(private val owner: TrainingViewModel4) {
    /**
     * Resuming only re-runs the availability check on owner with a null second argument.
     */
    suspend fun resume() {
      TrainingViewModel4.checkTrainingAvailable(owner, null)
  }
}
