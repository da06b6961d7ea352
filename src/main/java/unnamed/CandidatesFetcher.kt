/*
 * Forwards a suspending candidates request to the view model's repository.
 */
package unnamed

class CandidatesFetcher(private val viewModel: LxpFeedsViewModel){
    suspend fun fetchCandidates() =
        viewModel.galaxyConfigurationsRepository.getCandidates()
}
