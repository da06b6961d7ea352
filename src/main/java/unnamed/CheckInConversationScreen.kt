/*
 * Renders a conversation detail screen from the view model's conversation flow. The layout is a
 * header with two overlapping avatars, a title and a frequency badge, then a scrolling participant
 * list where each row has its own remove confirmation, then a bottom action button.
 * ConversationScreen collects the conversation and share-action state and hands the conversation
 * down to ConversationHeader and ParticipantList, which builds its rows through a remembered
 * content lambda. Share-action errors become a toast chosen by network status and are then cleared
 * in the state flow. A local showError flag, given to the action-click handler, drives a separate
 * offline toast. ShareCheckInHeader is a standalone title and description block.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.relation.ToMany
import kotlinx.coroutines.flow.update

@Composable
fun ConversationScreen(viewModel: CheckInsSearchViewModel, navController: NavController) {
    // Keyed on navController so the same action object survives recomposition and is rebuilt only
    // when the controller instance changes.
    val navigateBack = remember(navController) { NavigateBackAction(navController) }
    val conversationState = viewModel.conversation.collectAsState()
    val shareState = viewModel.shareActionsState.collectAsState()
    val showError = remember { mutableStateOf(false) }
    // While the conversation flow holds null, nothing at all is composed.
    conversationState.value?.let { conversation ->
        conversationState.value?.participantList?.let { list ->
            if (list.isEmpty()) {
                // An empty participant list sends the user back, but a null list does not. Keying
                // the effect on Unit runs navigateUp once while this branch stays in composition,
                // not on every recomposition.
                LaunchedEffect(Unit) { navigateBack.navigateUp() }
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // UI Elements
            ConversationHeader(conversationModel = conversation, viewModel = viewModel)
            // weight(1f) gives the list all the height left between the header and the button,
            // which keeps the button at the bottom of the column.
            ParticipantList(
                modifier = Modifier
                    .padding(
                        start = 24.dp, top = 24.dp,
                        end = 24.dp
                    )
                    .weight(1f),
                viewModel = viewModel,
                participantList = conversation.participantList
            )
            // The handler receives showError; if it sets the flag to true, the offline toast at
            // the end of this function is shown on the next composition.
            val onActionClick = remember(viewModel, navigateBack) { ConversationActionClick(viewModel, navigateBack, showError) }
            ButtonComposables.ActionButton(
                onActionClick,
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .padding(horizontal = 24.dp, vertical = 12.dp)
                    .height(48.dp),
                true,
                true,
                false,
                content = ConversationScreenContent.actionButton
            )
        }

        // Side Effects
        if (shareState.value.isLoading) {
            LoadingIndicator(color = colorResource(id = R.color.transparent_grey_mask))
        }
        // The toast text depends on connectivity at composition time: online gives the generic
        // error, offline gives the offline message.
        if (shareState.value.isError) {
            if (viewModel.networkMonitor.isOnline()) {
                showToastResource(R.string.unknown_error)
            } else {
                showToastResource(R.string.you_re_currently_offline)
            }
            // Clearing both flags right after the toast stops the same error from showing again on
            // the next recomposition.
            viewModel.shareActionsState.update { it.copy(isLoading = false, isError = false) }
        }
        if (showError.value) {
            // The flag is reset before the toast, so one true value yields exactly one toast.
            showError.value = false
            showToastResource(R.string.you_re_currently_offline)
        }
    }
}

@Composable
fun ParticipantList(
    modifier: Modifier,
    viewModel: CheckInsSearchViewModel,
    participantList: ToMany<CheckInsUserModel>,
) {
    // Remembered on the list and view model so LazyColumn gets the same content lambda until one
    // of them changes.
    val body = remember(participantList, viewModel) { ParticipantListLambda(participantList, viewModel) }
    LazyColumn(modifier, content = body)
}

@Composable
fun ShareCheckInHeader(title: String) {
    // Only the top corners are rounded; the clip comes before the background, so the white fill
    // follows that shape.
    return Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(color = colorResource(id = R.color.white))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21.sp,
            )
            Text(
                stringResource(id = R.string.share_checkin_description),
                color = Color(0xFF555555),
                fontSize = 14.sp,
                lineHeight = 21.sp,
                modifier = Modifier.padding(top = 2.dp),
            )
        }
    }
}

@Composable
fun ParticipantItem(
    modifier: Modifier = Modifier,
    checkInsUserModel: CheckInsUserModel,
    viewModel: CheckInsSearchViewModel,
) {
    // Each row keeps its own dialog flag; it has no key, so it lives in this row's composition
    // slot.
    val showRemove = remember { mutableStateOf(false) }
    // Null when the user has no pictureUrl; otherwise the URL is built from the relative path and
    // the signed-in user's portal.
    val imageUrl =
        checkInsUserModel.pictureUrl?.let {
            PictureUrlUtils.buildPictureUrl(
                it,
                viewModel.user.portal
            )
        }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        showBannerImage(
            Modifier.size(32.dp),
            checkInsUserModel.firstName,
            checkInsUserModel.lastName,
            imageUrl,
            viewModel.imageLoader
        )
        Column(
            modifier = Modifier
                .weight(3f)
                .padding(start = 12.dp)
        ) {
            // orEmpty turns missing names into empty strings, so a user with neither name shows a
            // single space.
            Text(
                checkInsUserModel.firstName.orEmpty() + " " + checkInsUserModel.lastName.orEmpty(),
                modifier = Modifier.padding(end = 10.dp),
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )
            // The position line is skipped when position is null or empty; comparing with true
            // handles the nullable result of the safe call.
            if(checkInsUserModel.position?.isNotEmpty() == true)
            Text(
                text = checkInsUserModel.position, color = Color(0xFF555555),
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
        }

        val filter = ColorFilter.tint(Color.Black)
        // Tapping the delete icon runs a remembered ScreenUpdateLambda over showRemove; the dialog
        // below is composed only while that flag is true.
        val onIconClick = remember { ScreenUpdateLambda(showRemove, 1) }
        Image(
            painter = painterResource(R.drawable.ic_modern_delete),
            contentDescription = null,
            modifier = Modifier
                .size(15.dp)
                .clickable(onClick = onIconClick), colorFilter = filter)
    }
    if (showRemove.value) {
        // Strings are resolved here because stringResource can only be called during composition.
        val title = stringResource(id = R.string.remove_user_title)
        val description = stringResource(id = R.string.remove_user_description)
        val confirmText = stringResource(id = R.string.remove)
        val dismissText = stringResource(id = R.string.cancel)
        // Keyed on the view model and this row's user, so the confirm action always targets the
        // user the dialog was opened for; it also receives showRemove.
        val confirmAction = remember(viewModel, checkInsUserModel) { ClearUserFlagAction(viewModel, checkInsUserModel, showRemove) }
        val onDismiss = remember { ScreenUpdateLambda(showRemove, 2) }
        ConfirmationDialog(
            title,
            description,
            confirmText,
            dismissText,
            confirmAction,
            onDismiss
        )
    }
}

@Composable
fun ConversationHeader(
    modifier: Modifier = Modifier,
    conversationModel: ConversationModel,
    viewModel: CheckInsSearchViewModel,
) {
    // The bottom padding of 19dp is smaller than the 24dp used on the other sides.
    return Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(
                start = 24.dp, top = 24.dp,
                end = 24.dp, bottom = 19.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The second avatar overlaps the first one, offset to the right
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // A missing user1 target makes the names and URL null, and they are passed to
            // showBannerImage as they are.
            showBannerImage(
                Modifier.size(40.dp),
                conversationModel.user1.target?.firstName,
                conversationModel.user1.target?.lastName,
                conversationModel.user1.target?.pictureUrl?.let {
                    PictureUrlUtils.buildPictureUrl(
                        it,
                        viewModel.user.portal
                    )
                },
                viewModel.imageLoader
            )
            // Worked offset: the white circle starts 21dp in and the image 1dp further, at 22dp.
            // With 40dp avatars, the second covers the first from 22dp to 40dp, an 18dp overlap,
            // and leaves a 1dp white edge on its left side.
            showBannerImage(
                Modifier
                    .padding(start = 21.dp)
                    .background(Color.White, CircleShape)
                    .padding(start = 1.dp)
                    .size(40.dp),
                conversationModel.user2.target?.firstName,
                conversationModel.user2.target?.lastName,
                conversationModel.user2.target?.pictureUrl?.let {
                    PictureUrlUtils.buildPictureUrl(
                        it,
                        viewModel.user.portal
                    )
                },
                viewModel.imageLoader
            )
        }
        Column(modifier = Modifier
            .padding(start = 12.dp)) {
            // A null title is shown as empty text.
            val titleText = conversationModel.title ?: ""
            Text(titleText, color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp)
            // The frequency picks a localization key, and any other value falls to the else
            // branch. A null localization, a null items map or a key with no entry all produce
            // empty text.
            Text(
                text = viewModel.getLocalization()?.items?.get(
                    when (conversationModel.frequency) {
                        ConversationFrequency.AsNeeded -> "Perf.Check-Ins.conversationFequencyAsNeeded"
                        ConversationFrequency.Weekly -> "Perf.Check-Ins.conversationFequencyWeekly"
                        ConversationFrequency.Biweekly -> "Perf.Check-Ins.conversationFequencyBiweekly"
                        ConversationFrequency.Monthly -> "Perf.Check-Ins.conversationFequencyMonthly"
                        ConversationFrequency.Quarterly -> "Perf.Check-Ins.conversationFequencyQuarterly"
                        else -> ""
                    }
                ) ?: "",
                color = Color(0xFF555555),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                modifier = Modifier
                    .padding(top = 7.dp)
                    .background(color = colorResource(R.color.gray_background), RoundedCornerShape(32.dp))
                    .padding(horizontal = 6.dp, vertical = 3.dp)
            )
        }
    }
}
