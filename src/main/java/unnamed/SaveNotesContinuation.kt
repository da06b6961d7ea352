/*
 * resume only calls MainActivityViewModel.checkTrainingAvailable with the owner and a null second
 * argument.
 */
package unnamed

class SaveNotesContinuation(private val owner: MainActivityViewModel) {
    suspend fun resume() {
      MainActivityViewModel.checkTrainingAvailable(owner, null)
  }
}
