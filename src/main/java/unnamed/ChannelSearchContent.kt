/*
 * Drives the channel search screen from view-model state alone: the view model's isSearching flag,
 * query and paged channel flow, plus a snackbar host passed in by the caller. The text field
 * writes through ChannelSearchQueryListener and reads back queryFlow. The paged results feed
 * either the no-results state or the rows. Each row hands a channel tap to the caller's onFollow
 * and sends follow and unfollow straight to the view model. The one-time pipeline start must run
 * before results can arrive in currentChannelsFlow.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R

/**
 * The channel search screen: a search field in the top bar and the found channels, each with its
 * follow button, in the list screen's rows. The first entry starts the view model's search
 * pipeline (SearchChannelsCollector) once; the query goes to the view model as typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelSearchContent(
    channelViewModel: ChannelListViewModel,
    singleFlightLock: SnackbarHostState,
    onFollow: (Int) -> Unit,
    onBack: () -> Unit
) {
    // Keyed on the view model, so recomposition alone never restarts this block; only a different
    // view model instance does.
    LaunchedEffect(channelViewModel) {
        // The guard flag lives on the view model, not in composition, so a fresh composition of
        // this screen with the same view model finds it set and does not start a second collector.
        if (!channelViewModel.isSearching.value) {
            // Raised before the collector is invoked, so the flag is already set however long that
            // call takes.
            channelViewModel.isSearching.value = true
            // The collector's first argument is a pair of two empty lists.
            SearchChannelsCollector(channelViewModel)(emptyList<String>() to emptyList())
        }
    }
    // The field's text comes from the view model, so it survives this composable leaving
    // composition as long as the view model lives.
    val query by channelViewModel.queryFlow.collectAsState()
    // itemCount, loadState and the indexed reads below all come from this one LazyPagingItems.
    val channels = channelViewModel.currentChannelsFlow.collectAsLazyPagingItems()
    // Resolved once and used as both the field's accessibility description and its placeholder.
    val searchHint = stringResource(R.string.content_desc_search_channels)
    Scaffold(
        topBar = {
            Surface(shadowElevation = 5.dp) {
                // The title slot holds the search field instead of a text label.
                TopAppBar(
                    title = {
                        TextField(
                            value = query,
                            onValueChange = ChannelSearchQueryListener(channelViewModel),
                            modifier = Modifier.fillMaxWidth().semantics { contentDescription = searchHint },
                            placeholder = { Text(searchHint) },
                            singleLine = true
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // Back goes to the caller's onBack, which the fragment wires to
                            // popping the back stack.
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.content_desc_back))
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
            }
        },
        snackbarHost = { SnackbarHost(hostState = singleFlightLock) }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(colorResource(R.color.gray_background), shape = RectangleShape)
        ) {
            // A query of two or more characters that found nothing shows the no-results state.
            if (query.trim().length > 1 && channels.itemCount == 0 && channels.loadState.refresh is LoadState.NotLoading) {
                // Requiring a finished refresh keeps this state from flashing while the first page
                // loads. A query of " a " trims to "a", length 1, so the list branch is shown even
                // if it is empty.
                OfflineEmptyStateComposables.OfflineContent(
                    title = stringResource(R.string.search_no_result_found_title),
                    image = painterResource(R.drawable.ic_empty_state_checkins_list)
                )
            } else {
                // The found channels in the list screen's rows: a tap opens the channel, the button follows
                // or unfollows it through the view model. Reading an item asks for the next page near the end.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The Column composes every loaded item at once rather than lazily, iterating
                    // indexes 0 through itemCount minus one.
                    for (index in 0 until channels.itemCount) {
                        // A null item produces no row. A channel whose id is null opens with
                        // channel id 0 through onFollow.
                        channels[index]?.let { channel ->
                            ChannelRowCard(
                                channel,
                                channelViewModel.networkConnectivityLiveData,
                                { onFollow(it.id ?: 0) },
                                { channelViewModel.followChannel(it) },
                                { channelViewModel.unfollowChannel(it) }
                            )
                        }
                    }
                }
            }
        }
    }
}
