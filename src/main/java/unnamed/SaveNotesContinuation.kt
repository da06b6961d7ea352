package unnamed

class SaveNotesContinuation(private val owner: MainViewModel) {
    /**
     * Resuming only re-runs the availability check on owner with a null second argument.
     */
    suspend fun resume() {
      MainViewModel.checkTrainingAvailable(owner, null)
  }
}
