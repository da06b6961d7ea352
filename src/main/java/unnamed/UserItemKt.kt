/*
 * Renders cards that show a person's avatar, name and follower count, and passes follow, unfollow
 * and tap actions back to the caller through callbacks. UserItem draws a tall card with a large
 * avatar over a header strip, and CompactUserItem draws a full-width short card with a small
 * avatar beside the name. Both build the follower label the same way and use user.isFollowing to
 * choose between a Follow button and UnfollowOptions. UnfollowOptions keeps its own remembered
 * flags and goes from a tap to an action bottom sheet and then to a confirmation dialog before it
 * calls back. The two placeholder cards take up the same space as the real cards but draw nothing.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import kotlinx.coroutines.launch

/**
 * Draws one user on a fixed-size card. A tap on the card body reports the user through
 * onItemClicked, and the action in the bottom row reports through the follow or unfollow callback.
 * The card holds no state of its own, so after a follow or unfollow it changes only when the
 * caller passes a user with a new isFollowing value.
 */
@Composable
fun UserItem(
    user: UserItemUiModel,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    onFollowButtonClicked: (UserItemUiModel) -> Unit,
    onUnfollowButtonClicked: (UserItemUiModel) -> Unit,
    onItemClicked: (UserItemUiModel) -> Unit
) {
    // A missing count is shown as zero, so a user whose followersCount is null reads as "0 "
    // followed by the plural form chosen for 0.
    val followersCount = user.followersCount ?: 0

    // The plural form is picked by count only, and the number is prepended in the text below. For
    // 3 followers the label is "3 " plus the form the resource gives for 3.
    val followersText = pluralStringResource(id = R.plurals.numberOfPlaylistFollowers, count = followersCount)

    // The padding comes before width and height, so the 8dp margin sits outside the 242 by 301dp
    // card and does not shrink it.
    Card(
        onClick = { onItemClicked(user) },
        modifier = Modifier
            .padding(8.dp)
            .width(242.dp)
            .height(301.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 4dp padding on start, top and end leaves a content area 234dp wide, which the
            // 234dp header strip fills edge to edge. Box children stack in order, so the avatar
            // drawn next sits on top of the strip.
            Box(
                modifier = Modifier
                    .width(242.dp)
                    .height(180.dp)
                    .background(Color.White)
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp)
            ) {
                // Header strip behind the avatar
                Box(
                    modifier = Modifier
                        .width(234.dp)
                        .height(160.dp)
                        .background(
                            colorResource(R.color.gray_separator_light),
                            RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
                        )
                )
                // With the outer 4dp plus this 36dp top padding, the 140dp circle runs from 40dp
                // to 180dp down the box. The strip ends at 164dp, so the circle's lower 16dp hangs
                // below it and reaches the bottom of the box. The white background shows as a ring
                // around the smaller photo inside.
                Box(
                    modifier = Modifier
                        .padding(start = 48.dp, top = 36.dp, end = 48.dp)
                        .size(140.dp)
                        .clip(CircleShape)
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    val context = LocalContext.current
                    // The large avatar URL is handed to buildImageRequest unchanged, so a null
                    // avatarImages passes null along. The same placeholder painter covers both
                    // loading and a failed load, and Crop fills the circle without letterboxing.
                    AsyncImage(
                        model = buildImageRequest(context, user.avatarImages?.large).build(),
                        contentDescription = "Profile Picture",
                        modifier = Modifier
                            .size(122.5.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.ic_profile_placeholder),
                        error = painterResource(R.drawable.ic_profile_placeholder),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Setting both minLines and maxLines to 2 fixes the name at two 21sp lines. Short
                // and long names therefore leave the row below at the same place on every card,
                // and longer names end in an ellipsis.
                Text(
                    text = user.name,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = TextStyle(
                        color = Color.DarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 21.sp
                    )
                )
                // The count text has weight(1f), so it gets whatever width is left after the
                // action is measured. The action therefore stays at the end of the row, and a long
                // count is cut to one line with an ellipsis.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .height(32.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "$followersCount $followersText",
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color.DarkGray,
                            fontSize = 12.sp,
                            lineHeight = 18.sp
                        )
                    )
                    // Comparing with true treats a null isFollowing as not following, so those
                    // users get the Follow button.
                    if (user.isFollowing == true) {
                        // The lambda ignores the user that UnfollowOptions passes back and reports
                        // the captured user instead. Here they are the same object, because
                        // UnfollowOptions is given this user.
                        UnfollowOptions(user, networkConnectivityLiveData) { onUnfollowButtonClicked(user) }
                    } else {
                        // Follow fires at once with no confirmation, unlike unfollow, which goes
                        // through the sheet and the dialog.
                        ButtonComposables.ActionButton(
                            { onFollowButtonClicked(user) },
                            Modifier,
                            true,
                            true,
                            padding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp)
                        ) {
                            Text(text = stringResource(id = R.string.playlist_follow))
                        }
                    }
                }
            }
        }
    }
}


/**
 * Uses the same outer padding, size and corner shape as UserItem's card, but has no content, no
 * click handler and default elevation. It fills exactly the slot a UserItem would.
 */
@Composable
fun ProfileCardPlaceholder() {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .width(242.dp)
            .height(301.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {

    }
}

/**
 * Counterpart for CompactUserItem: full width, 128dp high, with the same 16dp corners, empty and
 * not clickable.
 */
@Composable
fun FollowerCardPlaceholder() {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .height(128.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {}
}

/**
 * Full-width, 128dp-high version of UserItem with the same data, callbacks, null handling and
 * follow/unfollow choice. Only the layout differs: a 50dp avatar sits beside the name on the first
 * row, and the count and action sit on the second.
 */
@Composable
fun CompactUserItem(
    user: UserItemUiModel,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    onFollowButtonClicked: (UserItemUiModel) -> Unit,
    onUnfollowButtonClicked: (UserItemUiModel) -> Unit,
    onItemClicked: (UserItemUiModel) -> Unit
) {
    val followersCount = user.followersCount ?: 0

    val followersText = pluralStringResource(id = R.plurals.numberOfPlaylistFollowers, count = followersCount)

    Card(
        onClick = { onItemClicked(user) },
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .height(128.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 50dp white circle is 2dp wider than the 48dp image inside it, which leaves a
                // thin white edge around the photo.
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(50.dp)
                        .clip(CircleShape)
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    val context = LocalContext.current
                    AsyncImage(
                        model = buildImageRequest(context, user.avatarImages?.large).build(),
                        contentDescription = "Profile Picture",
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.ic_profile_placeholder),
                        error = painterResource(R.drawable.ic_profile_placeholder),
                        contentScale = ContentScale.Crop
                    )
                }
                // Unlike in UserItem, minLines is 1, so a short name takes a single line, centred
                // vertically against the avatar.
                Text(
                    text = user.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 1,
                    style = TextStyle(
                        color = Color.DarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 21.sp
                    )
                )
            }
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .height(32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$followersCount $followersText",
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.DarkGray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 18.sp
                    )
                )
                if (user.isFollowing == true) {
                    UnfollowOptions(user, networkConnectivityLiveData) { onUnfollowButtonClicked(user) }
                } else {
                    ButtonComposables.ActionButton(
                        { onFollowButtonClicked(user) },
                        Modifier,
                        true,
                        true,
                        padding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp)
                    ) {
                        Text(text = stringResource(id = R.string.playlist_follow))
                    }
                }
            }
        }
    }
}


/**
 * Two-step unfollow for a followed user. A small button opens an action sheet, picking its entry
 * opens a confirmation dialog, and only the dialog's confirm calls onUserUnfollowed. All state is
 * remembered at this call site, so it is dropped when the caller replaces this with the Follow
 * button.
 */
@Composable
fun UnfollowOptions(
    user: UserItemUiModel,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    onUserUnfollowed: (UserItemUiModel) -> Unit
) {
    // True while the action sheet is in composition. Every way out of the sheet below sets it back
    // to false.
    var showMenu by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet either fully open or hidden, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend function, so the click handlers, which are not coroutines, launch it in
    // this scope, which is tied to the composable's lifetime.
    val scope = rememberCoroutineScope()
    // Set only when a sheet entry is picked, in the same handler that clears showMenu, so the
    // sheet and the dialog are not both requested at once. Either dialog button clears it.
    var showDialog by remember { mutableStateOf(false) }

    // The 24dp button has no content of its own. Its only effect is to request the sheet.
    IconButton(onClick = { showMenu = true },
        modifier = Modifier.size(24.dp)) {
    }

    // The sheet exists only while showMenu is true, and clearing the flag removes it from
    // composition.
    if (showMenu) {
        val title = stringResource(R.string.actions)
        // The single entry carries actionId "unfollow", but onItemClick below does not check which
        // item was picked. Any entry added here would also lead to the unfollow dialog.
        val items = listOf(
            GenericBottomSheetListCompose(
                title = stringResource(R.string.playlist_unfollow),
                actionId = "unfollow"
            ),
        )
        // Both leading lambdas do the same thing, so whichever dismissal path showItemListDialog
        // takes, the sheet is hidden and showMenu is cleared. showMenu is cleared at once and does
        // not wait for the launched hide() to finish.
        showItemListDialog(
            {
                scope.launch { sheetState.hide() }
                showMenu = false
            },
            {
                scope.launch { sheetState.hide() }
                showMenu = false
            },
            title = title,
            itemList = items ,
            onItemClick = {
                scope.launch { sheetState.hide() }
                showMenu = false
                showDialog = true
            },
            sheetState = sheetState,
            networkConnectivityLiveData = networkConnectivityLiveData
        )
    }

    // Confirm clears the flag before reporting, so the dialog closes whatever the callback does.
    // Cancel only closes it.
    if (showDialog) {
        // The user's name is passed as a format argument into the description string.
        ConfirmationDialog(
            title = stringResource(R.string.attention),
            message = stringResource(R.string.unfollow_user_alert_description, user.name),
            confirmButtonText = stringResource(R.string.playlist_unfollow),
            noButtonText = stringResource(R.string.alert_dialog_cancel),
            yesCallback = {
                showDialog = false
                onUserUnfollowed(user)
            },
            noCallback = { showDialog = false }
        )
    }
}
