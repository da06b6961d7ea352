package unnamed

import com.zalnovik.learning.models.lxp.journey.JourneySectionNavigationBean

/**
 * Emits the current navigation state with its section index replaced.
 */
class JourneySectionUpdater(private val viewModel: JourneyViewModel, private val sectionIndex: Int) {
    suspend fun update() {
        // Copies the current value, so every other navigation field keeps what it held when read.
        viewModel.navigationState.emit(
            viewModel.navigationState.value.copy(
                sectionIndex = sectionIndex
            )
        )
    }
}
