package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.journey.JourneySectionListFragment
import kotlinx.coroutines.launch

// Collects smart card updates while the fragment is at least started.
suspend fun JourneySectionListFragment.collectJourneySections() {
    // Collection is cancelled when the lifecycle drops below STARTED and restarts with a new
    // collector when it returns.
    // The section's cards load as the screen starts.
    loadSection()
    this.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            this.launch {
                this@collectJourneySections.listViewModel.smartCard.collect(
                    SectionProgressCollector(fragment = this@collectJourneySections)
                )
            }
    }
}
