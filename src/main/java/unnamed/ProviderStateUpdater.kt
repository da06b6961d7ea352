package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the provider screen's arguments to the view model: whatever state is current is
 * replaced with a fresh ProviderState for this id and type.
 */
class ProviderStateUpdater(
    val viewModel: LearningProvidersViewModel,
    val providerId: String,
    val providerType: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentStateFlow = this.viewModel.filterState
        do {
            val currentState = currentStateFlow.value
        } while (!currentStateFlow.compareAndSet(currentState, ProviderState(this.providerId, null, this.providerType, 10)))
    }
}
