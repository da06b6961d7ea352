/*
 * Shows a carousel's people as a paged list and turns the follow results the view model publishes
 * into a loading overlay and snackbars. The screen runs CarouselStateUpdate for the carousel type
 * and structure, collects viewModel.userCarouselFlow as paged items, and sends follow or unfollow
 * through runWhenOnline to toggleFollowUser. handleUserState then reads usersUiState: Loading
 * raises the shared overlay flag. Success and Error lower it, show one snackbar, and reset the
 * state to None.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import kotlinx.coroutines.launch

/**
 * The people of a carousel's "view all" (influencers or a custom user list): a paged list with follow and
 * unfollow; opening a person is not available on mobile and says so.
 */
object FollowStatusUi {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun followStatusScreen(
        showFullScreenLoading: MutableState<Boolean>,
        paddingValues: PaddingValues,
        snackbarHostState: SnackbarHostState,
        viewModel: CarousalsViewAllViewModel,
        discoverDashboardViewModel: DiscoverViewModel,
        carouselApiType: CarouselApiType,
        structureId: String?,
        url: String,
    ) {
        // Keyed on carouselApiType and structureId, so the update runs on first composition and
        // again only when one of them changes; a null structureId is passed as an empty string.
        LaunchedEffect(carouselApiType, structureId) {
            CarouselStateUpdate(viewModel, carouselApiType, structureId.orEmpty()).update()
        }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val underDevelopmentMessage =
            stringResource(R.string.this_feature_is_currently_under_development_and_is_not_available_on_mobile_devices)
        // remember keeps the same Flow instance across recompositions, so the same flow is
        // collected each time.
        val users = remember { viewModel.userCarouselFlow }.collectAsLazyPagingItems()
        // Follow and unfollow differ only in the boolean passed to toggleFollowUser. Tapping an
        // item only shows the under-development message in a snackbar.
        CarouselListScreen.pagedList(users, paddingValues) { user ->
            UserItem(
                user = user,
                networkConnectivityLiveData = viewModel.networkConnectivityLiveData,
                onFollowButtonClicked = {
                    context.runWhenOnline { viewModel.toggleFollowUser(it, true, discoverDashboardViewModel, url) }
                },
                onUnfollowButtonClicked = {
                    context.runWhenOnline { viewModel.toggleFollowUser(it, false, discoverDashboardViewModel, url) }
                },
                onItemClicked = { scope.launch { snackbarHostState.showSnackbar(underDevelopmentMessage) } },
            )
        }
        handleUserState(viewModel, snackbarHostState, showFullScreenLoading)
    }

    /** Follow results of the people list, as handleChannelState shows them for channels. */
    @Composable
    private fun handleUserState(
        viewModel: CarousalsViewAllViewModel,
        snackbarHostState: SnackbarHostState,
        showFullScreenLoading: MutableState<Boolean>,
    ) {
        // The strings are resolved here because stringResource must be called from a composable,
        // not from inside the LaunchedEffect coroutines below.
        val errorFollow = stringResource(R.string.login_something_went_wrong)
        val influencerFollow = stringResource(R.string.you_are_now_following)
        val influencerUnfollow = stringResource(R.string.you_are_now_unfollowing)
        // Reading the state by delegation makes each new value recompose this function and run the
        // when again.
        val state by viewModel.usersUiState.collectAsState()
        // Loading and the else branch set the overlay flag directly during composition. Success
        // and Error do it in a LaunchedEffect keyed on the state object, so each distinct result
        // is handled once.
        when (val current = state) {
            is UiState.Loading -> showFullScreenLoading.value = true
            is UiState.Success -> LaunchedEffect(current) {
                showFullScreenLoading.value = false
                // The item is cast to UserItemUiModel, and format fills its name into whichever
                // message isFollowAction selects.
                val name = (current.item as UserItemUiModel).name
                snackbarHostState.showSnackbar(if (current.isFollowAction) influencerFollow.format(name) else influencerUnfollow.format(name))
                // Resetting to None sends the next composition to the else branch, so the same
                // snackbar is not shown again.
                viewModel.usersUiState.value = UiState.None
            }
            is UiState.Error -> LaunchedEffect(current) {
                showFullScreenLoading.value = false
                // A null message falls back to the generic error string.
                snackbarHostState.showSnackbar(current.message ?: errorFollow)
                viewModel.usersUiState.value = UiState.None
            }
            else -> showFullScreenLoading.value = false
        }
    }
}
