/*
 * Suspends on getUserInfo and returns its result unchanged to the caller.
 */
package unnamed

internal class UserInfoFetcher(private val viewModel: LxpFeedsViewModel) {
    suspend operator fun invoke() = viewModel.galaxyConfigurationsRepository.getUserInfo()
}
