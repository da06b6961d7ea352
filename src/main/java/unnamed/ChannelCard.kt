/*
 * Draws a channel either as a fixed-size vertical card (ChannelCard) or as a full-width row tile
 * (ChannelRowCard), plus empty placeholder cards in matching sizes. ChannelCard lays out its
 * content inline, while ChannelRowCard is built from ChannelHeader and ChannelFollowersRow. Both
 * end in FollowButton, which uses the channel's allowFollow and isFollowing flags to choose
 * between a follow or coming-soon button and ChannelUnfollowMenu. Unfollowing goes through a
 * bottom sheet and then a confirmation dialog before the callback fires. Each image slot shows a
 * drawable placeholder under an AsyncImage until the load succeeds, tracked by a remembered flag.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.launch

/**
 * Vertical card, 242 by 322 dp, holding an image slot, a channel tag, a two-line title, the
 * follower count and the follow control. The three callbacks are passed down unchanged, and the
 * card keeps only local image-loading state.
 */
@Composable
fun ChannelCard(
    channel: ChannelItemUiModel,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    onChannelClicked: (channel: ChannelItemUiModel) -> Unit,
    onChannelFollowed: (channel: ChannelItemUiModel) -> Unit,
    onChannelUnFollowed: (channel: ChannelItemUiModel) -> Unit,
) {
    // The plural resource supplies only the word, and the followers Text puts the number in front
    // of it. A count of 3 renders as "3 " plus the plural form for 3, and a null count renders as
    // "0 " plus the form for 0.
    val numberOfFollowers = pluralStringResource(
        id = R.plurals.numberOfPlaylistFollowers,
        count = channel.followersCount ?: 0
    )
    // Placeholder icon stays visible until the channel image has loaded
    var isAdded by remember { mutableStateOf(true) }
    // The card responds to taps only when allowFollow is exactly true. When it is false or null,
    // taps are ignored, so a coming-soon channel cannot be opened from here.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .size(242.dp, 322.dp)
            .clickable(enabled = channel.allowFollow == true) { onChannelClicked(channel) },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The image slot is inset 4 dp on the top and sides and is 176 dp tall. Both the
            // placeholder and the loaded image fill it.
            Box(
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp)
                    .fillMaxWidth()
                    .height(176.dp)
            ) {
                // Because isAdded starts true, the placeholder is drawn first. AsyncImage is drawn
                // after it in the same Box, so a loaded image covers it, and onSuccess then
                // removes the placeholder. If the load fails, isAdded stays true and the
                // placeholder remains. The 64 dp and 35 dp padding leave the icon an area 106 dp
                // tall (176 minus 70).
                if (isAdded) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_channels),
                        contentDescription = null,
                        modifier = Modifier
                            .height(176.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                color = colorResource(R.color.gray_separator_light),
                                shape = RectangleShape
                            )
                            .padding(horizontal = 64.dp, vertical = 35.dp)
                    )
                }
                // buildImageRequest returns a builder, so build() is needed to produce the
                // request. profileImageUrl is passed through as it is, even when it is null.
                AsyncImage(
                    model = buildImageRequest(LocalContext.current, channel.profileImageUrl).build(),
                    contentDescription = formatLabel(channel.label ?: ""),
                    modifier = Modifier
                        .height(176.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                    onSuccess = { isAdded = false },
                    contentScale = ContentScale.Crop
                )
            }
            Box(modifier = Modifier.padding(start = 16.dp, top = 12.dp)) {
                ContentTypeTag(stringResource(R.string.channel))
            }
            // Setting both minLines and maxLines to 2 gives every title the same height, so cards
            // placed side by side line up. Longer labels are cut with an ellipsis.
            Text(
                text = formatLabel(channel.label ?: ""),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 21.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 32.dp)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${channel.followersCount ?: 0} $numberOfFollowers",
                    modifier = Modifier.padding(0.dp),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp
                    )
                )
                // If allowFollow is false, the button shows the coming-soon label. If it is true
                // or null, it shows the follow label.
                val text =
                    when {
                        channel.allowFollow == false -> stringResource(R.string.label_coming_soon)
                        else -> stringResource(R.string.playlist_follow)
                    }
                // Arguments are positional up to modifier, so their order must match
                // FollowButton's parameter list. The Boolean passed is true only when allowFollow
                // is exactly true.
                FollowButton(
                    channel,
                    channel.allowFollow == true,
                    text,
                    onChannelFollowed,
                    onChannelUnFollowed,
                    modifier = Modifier.height(31.dp),
                    networkConnectivityLiveData
                )
            }
        }
    }
}

/**
 * Full-width row tile with a minimum height of 148 dp. It uses the same click rule as ChannelCard.
 * The semantics block reads the label as the description of the whole card, with a null label
 * becoming an empty string.
 */
@Composable
fun ChannelRowCard(
    channel: ChannelItemUiModel,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    onChannelClicked: (channel: ChannelItemUiModel) -> Unit,
    onChannelFollowed: (channel: ChannelItemUiModel) -> Unit,
    onChannelUnFollowed: (channel: ChannelItemUiModel) -> Unit,
) {
    Card(
        modifier = Modifier
            .semantics { contentDescription = channel.label.orEmpty() }
            .padding(8.dp)
            .fillMaxWidth()
            .heightIn(min = 148.dp)
            .clickable(enabled = channel.allowFollow == true) { onChannelClicked(channel) },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.Black),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),

        ) {
        Column {
            ChannelHeader(channel)
            ChannelFollowersRow(
                channel,
                networkConnectivityLiveData,
                onChannelFollowed,
                onChannelUnFollowed
            )
        }
    }
}

/**
 * Shows a three-dot icon that opens a bottom sheet with a single unfollow action. Picking that
 * action opens a confirmation dialog, and only confirming there calls onChannelUnFollowed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelUnfollowMenu(
    model: ChannelItemUiModel,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    onChannelUnFollowed: (channel: ChannelItemUiModel) -> Unit
) {
    // isMenuExpanded decides whether the sheet is composed at all, and isAlertDialogVisible
    // decides whether the dialog is. The action path sets them one after the other inside one
    // completion callback, so the sheet and the dialog are not shown together.
    var isMenuExpanded by remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the sheet open straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    var isAlertDialogVisible by remember { mutableStateOf(false) }
    IconButton(
        onClick = { isMenuExpanded = true },
        modifier = Modifier.size(24.dp)
    ) {
        Icon(painterResource(id = R.drawable.ic_more), contentDescription = null)
    }
    // Every close path first runs hide() in a coroutine and clears isMenuExpanded only in
    // invokeOnCompletion. Clearing the flag right away would drop the sheet from composition
    // before its hide animation could play. The completion handler also runs if the coroutine is
    // cancelled, so the flag is still cleared in that case.
    if (isMenuExpanded) {
        ActionsBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { isMenuExpanded = false }
            },
            onCancel = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { isMenuExpanded = false }
            },
            title = stringResource(R.string.actions),
            actions = listOf(
                ActionItem(
                    title = stringResource(R.string.playlist_unfollow),
                    key = "unfollow"
                )
            ),
            onActionClick = {
                // Close the sheet first, then ask for confirmation
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    isMenuExpanded = false
                    isAlertDialogVisible = true
                }
            },
            sheetState = sheetState,
            networkConnectivityLiveData = networkConnectivityLiveData
        )
    }
    // The dialog's arguments are positional: title, message, confirm label, cancel label, confirm
    // action, dismiss action. The message is built with the label, and a null label becomes an
    // empty string. Both actions hide the dialog, but only the confirm action calls the callback.
    if (isAlertDialogVisible) {
        ConfirmationDialog(
            stringResource(id = R.string.attention),
            stringResource(
                id = R.string.unfollow_channel_dialog_message,
                model.label.orEmpty()
            ),
            stringResource(id = R.string.playlist_unfollow),
            stringResource(R.string.alert_dialog_cancel),
            {
                isAlertDialogVisible = false
                onChannelUnFollowed(model)
            },
            {
                isAlertDialogVisible = false
            }
        )
    }
}

/**
 * Empty card with ChannelCard's width, padding, shape and elevation, but a fixed height of 334 dp.
 */
@Composable
fun ChannelCardPlaceholder() {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .width(242.dp)
            .height(334.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {}
}

/**
 * Empty tile whose fixed 148 dp height equals the minimum height of ChannelRowCard.
 */
@Composable
fun ChannelTilePlaceholder() {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .height(148.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {}
}

/**
 * Chooses one of three outcomes. If allowFollow is false, it shows a disabled filled button with
 * the caller's text. If allowFollow is true and isFollowing is false, it shows an enabled button
 * that follows the channel. If both are true, it shows the unfollow menu. Any other combination,
 * such as isFollowing null, or isFollowing true with allowFollow null, matches neither branch and
 * renders nothing.
 */
@Composable
fun FollowButton(channel: ChannelItemUiModel, allowFollow: Boolean, text: String, onChannelFollowed: (channel: ChannelItemUiModel) -> Unit, onChannelUnFollowed: (channel: ChannelItemUiModel) -> Unit, modifier: Modifier, networkConnectivityLiveData: NetworkConnectivityLiveData) {
    when {
        channel.allowFollow == false || channel.isFollowing == false -> {
            // The click handler checks the allowFollow argument again, so onChannelFollowed runs
            // only when that argument is true. This holds on top of the enabled flag.
            RoundedButton(
                onClick = { if (allowFollow) onChannelFollowed(channel) },
                modifier = modifier.semantics { contentDescription = text },
                enabled = allowFollow,
                isFilled = true,
                contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
            ) {
                Text(text = text)
            }
        }
        channel.isFollowing == true && channel.allowFollow == true -> {
            ChannelUnfollowMenu(
                channel,
                networkConnectivityLiveData,
                onChannelUnFollowed
            )
        }
    }
}

/**
 * Bottom row of ChannelRowCard: the follower count on the left and the follow control on the
 * right. A null followersCount is treated as 0, both for the number and for choosing the plural
 * form.
 */
@Composable
fun ChannelFollowersRow(
    channel: ChannelItemUiModel,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    onChannelFollowed: (channel: ChannelItemUiModel) -> Unit,
    onChannelUnFollowed: (channel: ChannelItemUiModel) -> Unit,
) {
    val followers = channel.followersCount ?: 0
    val numberOfFollowers =
        pluralStringResource(R.plurals.numberOfPlaylistFollowers, followers)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
            .heightIn(min = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the count take the width left over after the button is measured, and
        // maxLines = 1 keeps it on one line. Screen readers hear the same number-and-word text.
        Text(
            text = "$followers $numberOfFollowers",
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = "$followers $numberOfFollowers" },
            fontSize = 12.sp,
            maxLines = 1
        )

        // A when on the nullable Boolean sends null to else, so an unknown allowFollow shows the
        // follow label rather than coming soon.
        val text = when (channel.allowFollow) {
            false -> stringResource(R.string.label_coming_soon)
            else -> stringResource(R.string.playlist_follow)
        }

        // Unlike ChannelCard's fixed 31 dp, this uses a minimum height, so the button can grow
        // taller than 31 dp.
        FollowButton(
            channel = channel,
            allowFollow = channel.allowFollow == true,
            text = text,
            onChannelFollowed = onChannelFollowed,
            onChannelUnFollowed = onChannelUnFollowed,
            modifier = Modifier.heightIn(min = 31.dp),
            networkConnectivityLiveData = networkConnectivityLiveData
        )
    }
}

// Channel Header composable
@Composable
fun ChannelHeader(channel: ChannelItemUiModel) {
    // Row with the title on the left and a 72 dp image on the right. SpaceBetween pushes the image
    // to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Placeholder icon stays visible until the channel image has loaded
        var isAdded by remember { mutableStateOf(true) }

        // Setting both minLines and maxLines to 3 keeps the header's text block the same height
        // for any label length. weight(1f) gives the title all the width not used by the image.
        Text(
            text = formatLabel(channel.label ?: ""),
            modifier = Modifier
                .weight(1f)
                .padding(top = 4.dp, end = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3
        )

        // The gray background sits behind both the placeholder and the loaded image. With 14 dp of
        // padding on each side, the placeholder icon is drawn in a 44 dp square inside the 72 dp
        // box.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(72.dp)
                .background(
                    color = colorResource(R.color.gray_separator_light),
                    shape = RectangleShape
                )
        ) {
            // This is the same overlay as in ChannelCard. The loaded image is drawn over the
            // placeholder, and onSuccess removes the placeholder. After a failed load the
            // placeholder stays.
            if (isAdded) {
                Image(
                    painter = painterResource(id = R.drawable.ic_channels),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(72.dp)
                        .padding(14.dp)
                )
            }

            AsyncImage(
                model = buildImageRequest(LocalContext.current, channel.profileImageUrl).build(),
                contentDescription = formatLabel(channel.label ?: ""),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(72.dp),
                onSuccess = { isAdded = false },
                contentScale = ContentScale.Crop
            )
        }
    }
}
