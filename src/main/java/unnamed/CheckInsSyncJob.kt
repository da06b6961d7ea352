/*
 * Suspend job that, when the network is available, refreshes the check-ins configuration, then the
 * localization and the landing-page configuration for the user's language.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CheckInsSyncJob(private val viewModel: MainActivityViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When offline, the job returns and refreshes nothing.
        if (!viewModel.networkUtilWrapper.isNetworkAvailable()) return
        viewModel.checkInsRepository.insertUpdateCheckInsConfiguration()
        viewModel.checkInsRepository.insertUpdateCheckInsLocalization(viewModel.user.language)
        viewModel.checkInsRepository.insertUpdateCheckInsLandingPageConfiguration(viewModel.user.language)
    }
}
