/*
 * Renders lists of people-like entries inside rounded white cards, taking them either from a smart
 * card's own contributors, channels or teams, or from a paged user list held by the view model.
 * UserListSection is the entry point: it first checks for the offline empty case, then picks one
 * model list when the type matches and model lists are enabled, and otherwise follows the paging
 * refresh state. Each source maps its elements to UserItemUiModel and draws them with one of three
 * row styles: clickable label rows, avatar rows or plain labels. An empty model list shows a
 * centered no-data message instead of a list.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.attendeesModel.getUserProfileImageURL
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.Channel
import com.zalnovik.learning.models.lxp.detailviewmodel.Contributor
import com.zalnovik.learning.models.lxp.detailviewmodel.Group
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.mapChannelToUserItem
import com.zalnovik.learning.models.lxp.detailviewmodel.mapContributorToUserItem
import com.zalnovik.learning.models.lxp.detailviewmodel.mapTeamToUserItem

/**
 * One tappable entry: the label takes all width left over after the fixed 24dp forward icon, and a
 * missing label falls back to the unknown-user string.
 */
@Composable
fun UserItemRow(
    user: UserItemUiModel,
    onUserClick: (UserItemUiModel) -> Unit,
) {
    // Because clickable comes after padding, the tap area is the padded inner region, not the
    // outer 16dp margins.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable { onUserClick(user) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets a long label wrap within its share of the row rather than pushing the
        // icon off screen.
        Text(
            text = user.label ?: stringResource(R.string.unknown_user),
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
            color = colorResource(R.color.edit_text_grey_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
        )

        // Forward icon
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward_roundedge),
            contentDescription = stringResource(R.string.navigation_link),
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.gray_text),
        )
    }
}

/**
 * Channels are the only model list drawn with UserItemRow, so only their rows pass the click
 * callback through to the caller.
 */
@Composable
fun ChannelUserList(
    channels: List<Channel>,
    onUserItemClick: (UserItemUiModel) -> Unit,
) {
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White),
        shape = RoundedCornerShape(16.dp),
    ) {
        // An empty list still renders the card, holding just the centered no-data text; the caller
        // treats null separately as still loading.
        if (channels.isEmpty()) {
            Text(
                text = stringResource(R.string.no_data),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(16.dp),
            )
        } else {
            // LazyColumn composes only visible rows; the vertical padding sits inside the card so
            // the first and last rows clear its rounded corners.
            LazyColumn(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            ) {
                // Each channel is mapped on every composition of its row, so the mapper runs again
                // whenever the row is recomposed.
                items(channels) { channel ->
                    UserItemRow(
                        user = channel.mapChannelToUserItem(),
                        onUserClick = onUserItemClick,
                    )
                }
            }
        }
    }
}

@Composable
fun ContributorUserList(
    contributors: List<Contributor>,
    onUserItemClick: (UserItemUiModel) -> Unit,
) {
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White),
        shape = RoundedCornerShape(16.dp),
    ) {
        if (contributors.isEmpty()) {
            Text(
                text = stringResource(R.string.no_data),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(16.dp),
            )
        } else {
            LazyColumn(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            ) {
                // Contributors use the avatar row, which shows name, optional job title and
                // profile image but takes no click handler.
                items(contributors) { contributor ->
                    UserProfileRow(user = contributor.mapContributorToUserItem())
                }
            }
        }
    }
}

@Composable
fun TeamUserList(
    teams: List<Group>,
    onUserItemClick: (UserItemUiModel) -> Unit,
) {
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White),
        shape = RoundedCornerShape(16.dp),
    ) {
        if (teams.isEmpty()) {
            Text(
                text = stringResource(R.string.no_data),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(16.dp),
            )
        } else {
            LazyColumn(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            ) {
                // Teams render as plain label rows with no icon and no tap handling.
                items(teams) { team ->
                    UserNameLabel(user = team.mapTeamToUserItem())
                }
            }
        }
    }
}

/**
 * Label-only row that reuses UserItemRow's text style and unknown-user fallback, without the
 * forward icon.
 */
@Composable
fun UserNameLabel(user: UserItemUiModel) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = user.label ?: stringResource(R.string.unknown_user),
            color = colorResource(R.color.edit_text_grey_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
        )
    }
}

/**
 * The caller's paddingValues are applied before this layout's own 28/32/28/24dp insets, so the two
 * add together.
 */
@Composable
fun UserListSection(
    paddingValues: PaddingValues,
    viewModel: UserListViewModel,
    model: SmartCardModel?,
    type: LXPUserListType?,
    useModelLists: Boolean,
    onUserItemClick: (UserItemUiModel) -> Unit,
) {
    val context = LocalContext.current
    val users = viewModel.users.collectAsLazyPagingItems()
    // A null type becomes NONE, which matches none of the three model-list flags and so falls to
    // the paged list.
    val safeType = type ?: LXPUserListType.NONE
    val contributors = model?.contributors
    // Each flag needs both the matching type and useModelLists; for example, CHANNELS with
    // useModelLists false shows the paged users, not model.channels.
    val isCollaborator = safeType == LXPUserListType.COLLABORATORS && useModelLists
    val channels = model?.channels
    val isChannel = safeType == LXPUserListType.CHANNELS && useModelLists
    val groups = model?.teams
    val isGroups = safeType == LXPUserListType.GROUPS && useModelLists

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .padding(start = 28.dp, top = 32.dp, end = 28.dp, bottom = 24.dp)
                .responsiveWidth(),
        ) {
            // The offline screen appears only when three things hold together: no network, zero
            // paged items, and all three model lists null or empty. Any cached paged rows or any
            // non-empty model list keep the normal content visible offline.
            if (!isNetworkAvailable(context) && users.itemCount == 0) {
                // All three model lists are checked whatever the type, so a non-empty list of
                // another type also blocks the offline screen.
                if (contributors.isNullOrEmpty() && channels.isNullOrEmpty() && groups.isNullOrEmpty()) {
                    OfflineEmptyStateComposables.OfflineEmptyState(modifier = Modifier.fillMaxSize())
                    // Returning from the Box lambda skips the when below, so offline mode draws
                    // nothing else.
                    return@Box
                }
            }

            // The smart card's own lists are used only for their matching type; otherwise the paged users are shown
            when {
                isCollaborator -> {
                    // A null contributors list counts as not yet loaded and shows the spinner,
                    // while an empty list shows no-data inside ContributorUserList.
                    if (contributors != null) {
                        ContributorUserList(
                            contributors = contributors,
                            onUserItemClick = onUserItemClick,
                        )
                    } else {
                        // Same loading indicator and color as the channel, group and
                        // paging-refresh cases, so every waiting state looks the same.
                        LoadingIndicator(color = colorResource(R.color.gray_background))
                    }
                }

                isChannel -> {
                    if (channels != null) {
                        ChannelUserList(
                            channels = channels,
                            onUserItemClick = onUserItemClick,
                        )
                    } else {
                        LoadingIndicator(color = colorResource(R.color.gray_background))
                    }
                }

                isGroups -> {
                    if (groups != null) {
                        TeamUserList(
                            teams = groups,
                            onUserItemClick = onUserItemClick,
                        )
                    } else {
                        LoadingIndicator(color = colorResource(R.color.gray_background))
                    }
                }

                else -> {
                    // Only the refresh state is checked here; append-state loading and errors for
                    // later pages are handled by the trailing item below.
                    when (users.loadState.refresh) {
                        is LoadState.Loading -> {
                            LoadingIndicator(color = colorResource(R.color.gray_background))
                        }

                        is LoadState.Error -> {
                            // A failed first load replaces the list with a centered message and no
                            // card.
                            Text(
                                text = stringResource(R.string.error_loading_users_list),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentWidth(Alignment.CenterHorizontally)
                                    .padding(16.dp),
                            )
                        }

                        else -> {
                            // NotLoading lands here even with zero items, giving an empty card
                            // whose only content is the trailing item.
                            Card(
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                shape = RoundedCornerShape(16.dp),
                            ) {
                                LazyColumn(
                                    modifier = Modifier.padding(
                                        top = 16.dp,
                                        bottom = 16.dp,
                                    ),
                                ) {
                                    // Reading users[index] also tells Paging which position is on
                                    // screen, which is what triggers loading of the next page;
                                    // null entries are unloaded placeholders and draw nothing.
                                    items(count = users.itemCount) { index ->
                                        users[index]?.let { UserProfileRow(user = it) }
                                    }
                                    // The next page's spinner or its error under the rows
                                    item { LazyUserItemContent(users) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Avatar row for contributors and paged users: a 32dp circular image, a 12dp gap, then name and
 * optional job title stacked in the remaining width.
 */
@Composable
fun UserProfileRow(user: UserItemUiModel) {
    val context = LocalContext.current
    // The avatar URL goes to the image loader as the server gives it (resolveSecureUrl, which it
    // went through, is in no file). Memory, disk and network caching are all on, so scrolling back
    // to a row reuses the image loaded before.
    val resolvedUrl = user.avatarImages.getUserProfileImageURL()
    val imageRequest = ImageRequest.Builder(context)
        .data(resolvedUrl)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .build()
    // With a job title the row top-aligns so the avatar lines up with the name rather than
    // centering between two text lines; without one it centers the avatar against the single name
    // line.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        verticalAlignment =
            if (user.jobTitle != null) Alignment.Top else Alignment.CenterVertically,
    ) {
        // The same placeholder drawable covers both the loading and failed cases, so a broken or
        // missing URL looks like a user with no photo; Crop fills the circle without distortion.
        AsyncImage(
            model = imageRequest,
            contentDescription = stringResource(R.string.user_profile_picture),
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_profile_placeholder),
            error = painterResource(id = R.drawable.ic_profile_placeholder),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width after the 32dp avatar and 12dp spacer.
        Column(modifier = Modifier.weight(1f)) {
            // The name falls back in order: fullName, then handle, then the unknown-user string;
            // for example, a null fullName with handle "jdoe" shows "jdoe".
            Text(
                text = user.fullName ?: user.handle ?: stringResource(R.string.unknown_user),
                fontSize = 14.sp,
                fontWeight = FontWeight.W900,
            )
            // The jobTitle property is read again inside the branch, so the non-null assertion
            // relies on its value not changing between these two reads.
            if (user.jobTitle != null) {
                Text(
                    text = user.jobTitle!!,
                    color = colorResource(R.color.edit_text_grey_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                )
            }
        }
    }
}
