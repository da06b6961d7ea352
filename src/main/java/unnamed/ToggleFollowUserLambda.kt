package unnamed

import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows or unfollows a user from a Discover carousel and mirrors the request's progress in
 * influencersState. On success it reloads the carousel through the fetch that matches its endpoint
 * type.
 */
class ToggleFollowUserLambda(
	private val viewModel: DiscoverViewModel,
	private val userItem: UserItemUiModel,
	private val carousel: DiscoverCarousel,
	private val follow: Boolean
) {
	suspend operator fun invoke() {
		// A null user id is sent as "0". Because of collectLatest, a new emission cancels the
		// handling of the one before it.
		viewModel.repository.toggleFollowUser((userItem.id?.toInt() ?: 0).toString(), follow).collectLatest { result ->
			when (result.status) {
				ResultStatus.LOADING -> {
					viewModel.influencersState.value = UiState.Loading
				}
				ResultStatus.SUCCESS -> {
					// ignoreResults is set before either refetch starts, and the Success state is
					// set only after the fetch call returns.
					viewModel.ignoreResults = true
					if (carousel.apiEndpointType == CarouselApiType.Influencers) {
						viewModel.fetchInfluencers(carousel)
					} else {
						// The carousel id may arrive as any numeric type or as text
						val carouselId = when (val id = carousel.id) {
							is Int -> id.toLong()
							is Long -> id
							is Double -> id.toLong()
							is String -> id.toLongOrNull() ?: 0L
							else -> 0L
						}
						viewModel.fetchCustomUser(carousel, carouselId.toString())
					}
					viewModel.influencersState.value = UiState.Success(userItem, follow)
				}
				ResultStatus.ERROR -> {
					viewModel.influencersState.value = UiState.Error(result.message)
				}
			}
		}
	}
}
