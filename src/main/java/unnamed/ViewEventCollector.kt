package unnamed

import timber.log.Timber

import kotlinx.coroutines.flow.update

class ViewEventCollector(private val viewModel: SkillsDashboardViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend fun collect(event: SkillsEvent) {
        when (event) {
            SkillsEvent.LoadingProgress -> { }
            is SkillsEvent.SkillsLoadedEvent<*> -> {
                viewModel.criticalSkillsState.update { event.skills as List<Nothing> }
                Timber.v("criticalSkillsList: " + viewModel.criticalSkillsFlow)
            }

            is SkillsEvent.FollowUpError -> viewModel.isLoading.update { true }
        }
    }
}
