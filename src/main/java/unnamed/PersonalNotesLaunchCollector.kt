/*
 * Shows the view model's user messages as snackbars while the fragment is STARTED, clearing
 * saveStatusState after each one. repeatOnLifecycle stops collecting below STARTED and restarts it
 * when the fragment returns.
 */
package unnamed

import com.zalnovik.learning.checkIns.personalNote.PersonalNotesHostFragment
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PersonalNotesLaunchCollector(private val fragment: PersonalNotesHostFragment) {
  suspend fun collect() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    fragment.viewModel.uiState.collectLatest { s ->
      s.userMessage?.let { res ->
        showSnackbar(res, fragment.binding.root)
        fragment.viewModel.saveStatusState.value = null
      }
    }
  }
}
