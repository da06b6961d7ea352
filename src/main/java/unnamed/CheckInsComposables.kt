/*
 * Renders the check-in conversations list and its cards with Jetpack Compose. CheckInsScreen
 * collects the view model's uiState and passes it, with the view model and navigation callback, to
 * SharedWithMeContent inside a full-screen gray_background surface. CheckInsList reads the same
 * uiState and chooses one of three outcomes: nothing while conversations is null, an empty-state
 * panel when the list is empty, or a LazyColumn of ConversationCard items. Each card takes its
 * labels from a localization map by key, falls back to empty strings when a key or the map is
 * missing, and reports a tap so that the list can pass that conversation's id to
 * navigateToCheckInDetail.
 */
@file:JvmName("CheckInsComposables")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import unnamed.TextFormatUtils.toTitleCaseForLocale
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.checkIns.ConversationModel

@Composable
fun CheckInsList(
    viewModel: DashboardSharedWithMeViewModel,
    navigateToCheckInDetail: TrainingActionCallback
) {
    // collectAsState makes this function recompose whenever uiState emits, and each read through
    // .value sees the latest state.
    val uiState = viewModel.uiState.collectAsState()

    // A null list emits no UI at all, which keeps it apart from an empty list, which shows the
    // empty state below.
    if (uiState.value.conversations == null) {
        return
    }

    // The !! relies on the null return above. Otherwise the else branch lays out one
    // ConversationCard per conversation, with 24 dp padding around the list and 16 dp between
    // cards, and each tap forwards that item's id.
    if (uiState.value.conversations!!.isEmpty()) {
        // The no_checkin_found resource serves as a format pattern, and the participant-page
        // subheading from the view model's localization, title-cased for the locale, is
        // substituted into it.
        val noCheckin = String.format(
            stringResource(R.string.no_checkin_found),
            viewModel.localization.value?.items?.get(
                "Perf.Check-Ins.ParticipantPage.subHeading"
            ).toTitleCaseForLocale()
        )
        // Joins the localized empty-state body, or an empty string when the map or key is missing,
        // to the share_checkin_empty_search_description resource on a new line.
        val subtitle = (viewModel.localization.value?.items?.get("Perf.Check-Ins.SharedWithMePage.emptyStateBodyText") ?: "") +
            "\n" + stringResource(R.string.share_checkin_empty_search_description)
        OfflineEmptyStateComposables.OfflineContent(
            title = noCheckin,
            description = subtitle,
            image = painterResource(R.drawable.ic_shared_with_me_empty_state)
        )
    } else
    LazyColumn(
        contentPadding =
        PaddingValues(24.dp, 24.dp, 24.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            items(uiState.value.conversations!!) { item ->
                ConversationCard(
                    viewModel.user,
                    viewModel.coil,
                    navigateToCheckInDetail = {
                        navigateToCheckInDetail(item.id)
                    },
                    conversation = item,
                    localization = uiState.value.checkInsLocalization
                )

            }
        }
    )
}

/**
 * Draws one clickable card: a bold title, a rounded pill with the localized frequency label, a
 * divider, and a row with both participants' avatars beside a "shared by" caption and their first
 * names. In the Box modifier chain, the shadow comes before clip so it is drawn outside the 12 dp
 * rounded shape, while clip makes the white background and the click ripple follow those corners.
 * The whole card calls navigateToCheckInDetail on tap.
 */
@Composable
fun ConversationCard(
    user: User,
    coil: AuthCookieRequestBuilder,
    modifier: Modifier = Modifier,
    navigateToCheckInDetail: () -> Unit,
    conversation: ConversationModel,
    localization: CheckInsLocalization?
) {
    // surface
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(8.dp, shape = RoundedCornerShape(12.dp))
            .clip(shape = RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.white), shape = RectangleShape)
            .clickable(
                onClick = navigateToCheckInDetail
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title shows as empty text rather than failing.
            Text(
                modifier = Modifier,
                text = (conversation.title ?: ""),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // This when is an expression with branches for each listed ConversationFrequency and
            // for null, so a new frequency value will not compile until it gets a branch here. For
            // example, Weekly with a localization map holding the weekly key yields that text, and
            // a null localization yields null, which shows as empty text below.
            val selectedItem =
                when (conversation.frequency) {
                    ConversationFrequency.AsNeeded -> localization?.items?.get(
                        "Perf.Check-Ins.conversationFequencyAsNeeded"
                    )
                    ConversationFrequency.Weekly -> localization?.items?.get(
                        "Perf.Check-Ins.conversationFequencyWeekly"
                    )
                    ConversationFrequency.Biweekly -> localization?.items?.get(
                        "Perf.Check-Ins.conversationFequencyBiweekly"
                    )
                    ConversationFrequency.Quarterly -> localization?.items?.get(
                        "Perf.Check-Ins.conversationFequencyQuarterly"
                    )
                    ConversationFrequency.Monthly -> localization?.items?.get(
                        "Perf.Check-Ins.conversationFequencyMonthly"
                    )
                    null -> localization?.items?.get("")
                }
            // Modifier order shapes the pill: the first padding adds space outside it, the
            // background then paints the 32 dp rounded shape, and the 8 dp start and end padding
            // that follows sits inside the colored area.
            Text(
                text = selectedItem ?: "",
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 12.dp)
                    .background(
                        colorResource(id = R.color.gray_background),
                        shape = RoundedCornerShape(32.dp)
                    )
                    .padding(start = 8.dp, end = 8.dp),
                color = Color(0xff555f75),
                fontSize = 13.sp,
                lineHeight = 24.sp

            )
            VerticalDivider()

            // user image and name
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both avatars share this 34 dp box. The second is emitted after the first, so it
                // draws on top of it, shifted by 15 dp of start padding and backed by a white
                // circle.
                Box(
                    Modifier
                        .padding(top = 2.dp)
                        .size(34.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The non-null cast requires user1.target to be a CheckInsUserModel, and any
                    // other value, null included, throws here. A non-null pictureUrl goes through
                    // PictureUrlUtils.buildPictureUrl with user.portal, while a null one is passed
                    // on as null.
                    showBannerImage(
                        Modifier
                            .size(32.dp),
                        (conversation.user1.target as CheckInsUserModel).firstName,
                        (conversation.user1.target as CheckInsUserModel).lastName,
                        (conversation.user1.target as CheckInsUserModel).pictureUrl?.let {
                            PictureUrlUtils.buildPictureUrl(
                                it,
                                user.portal
                            )
                        },
                        coil
                    )

                    // Same inputs as the first avatar, but for user2, with the same cast
                    // requirement on its target.
                    showBannerImage(

                        Modifier
                            .padding(start = 15.dp)
                            .background(Color.White, shape = CircleShape)
                            .padding(start = 1.dp)
                            .size(32.dp),

                        (conversation.user2.target as CheckInsUserModel).firstName,
                        (conversation.user2.target as CheckInsUserModel).lastName,
                        (conversation.user2.target as CheckInsUserModel).pictureUrl?.let {
                            PictureUrlUtils.buildPictureUrl(
                                it,
                                user.portal
                            )
                        },
                        coil
                    )
                }

                Column(
                    modifier = Modifier.padding(start = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Caption text comes only from localization and is empty when the map or key
                    // is missing.
                    Text(
                        text = localization?.items?.get("Perf.Check-Ins.Components.SharedBy.label") ?: "",
                        color = colorResource(id = R.color.disabled_text_color),
                        fontSize = 12.sp,
                        lineHeight = 18.sp
                    )

                    // Unlike the avatar casts, these casts are nullable, so a null target
                    // contributes an empty first name. First names X and Y give "X <and> Y", where
                    // the middle word is the R.string.and resource.
                    Text(
                        text = ((conversation.user1.target as CheckInsUserModel?)?.firstName ?: "") + " " + stringResource(
                            R.string.and
                        ) + " " + ((conversation.user2.target as CheckInsUserModel?)?.firstName ?: ""),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 19.sp
                    )

                }
            }
        }
    }
}

/**
 * Entry composable: it only sets the full-size gray background and hands the collected state, the
 * view model and the callback to SharedWithMeContent.
 */
@Composable
fun CheckInsScreen(
    viewModel: DashboardSharedWithMeViewModel,
    navigateToCheckInDetail: TrainingActionCallback

) {
    // Collected here and passed on as a State object, so reads further down see each new emission.
    val uiState = viewModel.uiState.collectAsState()

    Surface(
        modifier = Modifier.fillMaxSize()
        ,
        color = colorResource(id = R.color.gray_background)
    ) {
        SharedWithMeContent(
            uiState,
            viewModel,
            navigateToCheckInDetail
        )
    }
}
