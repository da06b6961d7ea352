package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.fragment.findNavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The channel detail's content: the channel's name, description, followers and follow button, then
 * the sections of its first tab (featured, the tab's carousels, all content) with their cards.
 * Sections load through HomeTabLoader2 once the tabs are known, and again when the tab is rebuilt.
 */
fun ChannelDetailComposeContent(fragment: ChannelDetailFragment): @Composable () -> Unit = {
    val viewModel = fragment.viewModel
    val state by viewModel.uiState.collectAsState()
    val sections by viewModel.sectionsFlow.collectAsState()
    val firstTab = sections.firstOrNull()
    // A tab (re)built from the channel has only loading sections: its sections are loaded again.
    val tabBuilt = firstTab != null && firstTab.carousalList.all { it.isLoading && it.smartCardList.isEmpty() }
    LaunchedEffect(firstTab?.tabId, tabBuilt) {
        if (firstTab != null && (tabBuilt || !viewModel.loadedTabIds.contains(firstTab.tabId))) {
            HomeTabLoader2(viewModel, firstTab).load(this)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.gray_background)).verticalScroll(rememberScrollState()).padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        run {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = state.channelName.orEmpty(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                if (state.channelName != null) {
                    // The search action (TrackingEvent.SEARCH_TAP of ChannelDetailActionHandler): online it opens the
                    // channel's search, offline it says so.
                    val searchLabel = stringResource(R.string.nav_menu_search)
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = searchLabel,
                        modifier = Modifier.clickable(onClickLabel = searchLabel) {
                            val context = fragment.requireContext()
                            if (context.isNetworkAvailable()) {
                                fragment.findNavController().navigate(R.id.lxpChannelDetailSearchFragment, null, null)
                            } else {
                                context.showToast(R.string.you_re_currently_offline)
                            }
                        },
                        tint = Color.Unspecified
                    )
                }
                state.channelDescription?.let { Text(text = it, fontSize = 14.sp) }
                Text(text = stringResource(R.string.playlist_followers) + " (" + (state.followingCount ?: 0) + ")", fontSize = 14.sp)
                val onFollowClick: () -> Unit = {
                    fragment.requireContext().runWhenOnline {
                        val channelId = state.channelId ?: -1
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            if (state.isChannelFollowing) {
                                unfollowChannelCoroutine(viewModel, channelId, ChannelUpdateListener { })
                            } else {
                                followChannelCoroutine(viewModel, channelId, ChannelUpdateListener { })
                            }
                        }
                    }
                }
                if (state.channelName != null) {
                    if (state.isChannelFollowing) {
                        OutlinedButton(onClick = onFollowClick, enabled = !state.isChannelFollowUnFollowLoading) {
                            Text(stringResource(R.string.playlist_unfollow))
                        }
                    } else {
                        Button(onClick = onFollowClick, enabled = !state.isChannelFollowUnFollowLoading) {
                            Text(stringResource(R.string.playlist_follow))
                        }
                    }
                }
            }
        }
        firstTab?.carousalList.orEmpty().filter { it.isLoading || it.smartCardList.isNotEmpty() }.forEach { section ->
            run {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val title = section.sectionTitle?.let { (res, text) -> if (res != null) stringResource(res) else text }.orEmpty()
                    Text(text = title, modifier = Modifier.padding(horizontal = 16.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                        section.smartCardList.forEach { card ->
                            SmartCardItem(viewModel.user, card, onClick = { fragment.requireContext().runWhenOnline(ChannelSmartCardLaunchAction(true, viewModel, card, fragment)) })
                        }
                    }
                }
            }
        }
    }
}
