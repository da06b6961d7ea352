/*
 * Draws the attendees screen in Compose. A row of five status tabs drives a horizontal pager, each
 * page comes from ApprovalPagerContent, and attendee lists show paged AttendeeUIModel items as
 * cards. The selection is held outside these functions: AttendeeList receives the selected ids and
 * reports each tap through onCheckBoxClick(id, newChecked), and the select-all row reports its
 * requested state the same way. The tab row and the pager share one PagerState, so a tab tap
 * scrolls the pager and a swipe moves the tab highlight. Avatars load through the passed
 * AuthCookieRequestBuilder and fall back to initials.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeeUIModel
import kotlinx.coroutines.launch

/**
 * The attendee list of one tab: one column on phones, two on tablets. With [enabled] (a tab that offers no actions)
 * the cards show names only; otherwise each card has a check box, checked when its id is in [selectedAttendees].
 */
@Composable
fun AttendeeList(
    modifier: Modifier?,
    enabled: Boolean,
    attendeeItems: LazyPagingItems<AttendeeUIModel>,
    selectedAttendees: List<String>,
    onCheckBoxClick: (String, Boolean) -> Unit,
    coil: AuthCookieRequestBuilder
) {
    // The resource flag sets the column count: false gives one column and true gives two.
    val isDeviceTablet = booleanResource(R.bool.isTablet)
    LazyVerticalGrid(columns = GridCells.Fixed(if (!isDeviceTablet) 1 else 2), modifier = Modifier.fillMaxSize()) {
        // itemCount counts slots that are not loaded yet. Reading attendeeItems[idx] also tells
        // the paging library which index is in view, so it can fetch further pages.
        items(attendeeItems.itemCount) { idx ->
            // A slot whose attendee is not loaded yet renders nothing.
            val item = attendeeItems[idx] ?: return@items
            // An attendee whose id is null is never shown checked, because the selection list
            // holds only non-null strings.
            AttendeeCard(item, enabled, selectedAttendees.contains(item.id), onCheckBoxClick, coil)
        }
    }
}

/**
 * One attendee: avatar, full name and handle. The check box is drawn only when [isSelected] (names only) is false;
 * [isEnabled] is whether it is checked. A tap on the card toggles it.
 */
@Composable
fun AttendeeCard(
    attendeeItem: AttendeeUIModel,
    isSelected: Boolean,
    isEnabled: Boolean,
    onCheckBoxClick: (String, Boolean) -> Unit,
    coil: AuthCookieRequestBuilder
) {
    // The same shape clips the click ripple and draws the card, so the pressed highlight stays
    // inside the rounded corners.
    val cardShape = RoundedCornerShape(16.dp)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(cardShape)
            .selectable(selected = isEnabled, enabled = !isSelected, role = Role.Checkbox) {
                // Sends the opposite of the current checked state. A card whose id is null ignores
                // taps, and when isSelected is true the selectable is disabled, so no tap reaches
                // this block.
                attendeeItem.id?.let { onCheckBoxClick(it, !isEnabled) }
            },
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.Top) {
            // Only tabs that offer actions show a check box. The 12 dp spacer goes with it, so
            // without the box the avatar sits flush with the card padding.
            if (!isSelected) {
                // onCheckedChange is null, so the box takes no clicks of its own. The surrounding
                // selectable card handles the tap, and the box only mirrors isEnabled.
                Checkbox(
                    checked = isEnabled,
                    onCheckedChange = null,
                    modifier = Modifier.size(24.dp),
                    colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary)
                )
                Spacer(Modifier.width(12.dp))
            }
            // First and second word of the full name give the avatar's initials.
            val firstName = attendeeItem.fullName?.split(" ")?.getOrNull(0) ?: ""
            // The name is split on single spaces. For example, "mary ann smith" gives mary and
            // ann, so the initials are MA. A one-word name gives one letter, and a name that
            // starts with a space has an empty first word, so only the second word's letter shows.
            val lastName = attendeeItem.fullName?.split(" ")?.getOrNull(1) ?: ""
            Box(
                modifier = Modifier.size(32.dp).clip(CircleShape).background(colorResource(R.color.gray_background)),
                contentAlignment = Alignment.Center
            ) {
                val url = attendeeItem.imageURL
                // A null or blank URL shows the initials and makes no request. A null full name
                // leaves the circle empty.
                if (url.isNullOrBlank()) {
                    Text("${firstName.take(1)}${lastName.take(1)}".uppercase(), fontSize = 12.sp)
                } else {
                    // The shared builder makes the request from the current Context. ?.build()
                    // yields a null model when it returns no builder.
                    AsyncImage(
                        model = coil.buildImageRequest(LocalContext.current, url)?.build(),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp).clip(CircleShape)
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                // maxLines 1 keeps each card one line per text, whatever the name length. A null
                // name prints as an empty string.
                Text(
                    attendeeItem.fullName ?: "",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.black),
                    maxLines = 1,
                    lineHeight = 19.sp
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    attendeeItem.handle ?: "",
                    fontSize = 13.sp,
                    color = colorResource(R.color.edit_text_grey_color),
                    maxLines = 1,
                    lineHeight = 15.sp
                )
            }
        }
    }
}

/** The five status tabs' pages; a change of page clears the selection (CollectResetFlow). */
@Composable
fun ActionPager(
    enabled: Boolean,
    isApproval: Boolean,
    pagerState: PagerState,
    viewModel: AttendeesViewModel,
    actionClick: (CourseAction, String) -> Unit,
    coil: AuthCookieRequestBuilder
) {
    // Keyed on both objects, the collection restarts when either one changes. It is cancelled when
    // ActionPager leaves the composition.
    LaunchedEffect(pagerState, viewModel) {
        CollectResetFlow(pagerState, viewModel).collectReset()
    }
    // Each page invokes the function returned by ApprovalPagerContent with the pager's scope and
    // the page index. Every page gets the same other arguments, so only the index tells the pages
    // apart.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        ApprovalPagerContent(isApproval, enabled, actionClick, viewModel, coil)(this, page)
    }
}

/** The select-all row: a check box ([enabled]: all selected) and the "n of m selected" text. */
@Composable
fun SelectedAttendeeChip(modifier: Modifier?, selectedText: String, enabled: Boolean, onCheckBoxClick: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // The whole row is the click target. It reports the negation of enabled, so tapping while
        // checked asks for deselect-all and tapping while unchecked asks for select-all.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(selected = enabled, role = Role.Checkbox) { onCheckBoxClick(!enabled) }
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Like the card's box, this one has no click handler of its own and only shows
            // enabled.
            Checkbox(
                checked = enabled,
                onCheckedChange = null,
                modifier = Modifier.size(24.dp),
                colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary)
            )
            Spacer(Modifier.width(8.dp))
            Text(selectedText, fontSize = 14.sp, color = colorResource(R.color.black), maxLines = 1, lineHeight = 15.sp)
        }
    }
}

/**
 * The attendees screen: the status tabs (approved, pending, declined, unregistered, completed; page 0 first) over
 * their pages.
 */
@Composable
fun StatusFilterList(
    viewModel: AttendeesViewModel,
    enabled: Boolean,
    isRefreshing: Boolean,
    actionClick: (CourseAction, String) -> Unit,
    coil: AuthCookieRequestBuilder,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(colorResource(R.color.gray_background), RectangleShape)
    ) {
        val statusTitles = listOf(
            stringResource(R.string.res_approved),
            stringResource(R.string.res_pending),
            stringResource(R.string.res_declined),
            stringResource(R.string.res_unregistered),
            stringResource(R.string.res_completed)
        )
        // Starts on page 0 and takes its page count from the title list, five here, so each added
        // title adds a page.
        val pagerState = rememberPagerState(0) { statusTitles.size }
        val scope = rememberCoroutineScope()
        Box(modifier = Modifier.fillMaxWidth().background(Color.White).padding(vertical = 24.dp)) {
            // The highlighted tab follows currentPage, so a swipe in the pager moves the highlight
            // as well.
            ScrollableTabRow(selectedTabIndex = pagerState.currentPage, containerColor = Color.White, edgePadding = 0.dp) {
                // scrollToPage is a suspend call, so each tab tap launches it in the remembered
                // scope. It jumps straight to the page without animating.
                statusTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.scrollToPage(index) } },
                        text = { Text(title) }
                    )
                }
            }
        }
        // isRefreshing is passed in the position of ActionPager's isApproval parameter.
        ActionPager(enabled, isRefreshing, pagerState, viewModel, actionClick, coil)
    }
}

/** The footer's two action buttons; a button whose text is empty is not shown. */
@Composable
fun VisibilityFlags(
    buttonFirstText: String,
    buttonSecondText: String,
    onFirstClicked: () -> Unit,
    onSecondClicked: () -> Unit,
    isFirstEnable: Boolean,
    isSecondEnable: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
    ) {
        if (buttonFirstText.isNotEmpty()) {
            // Each shown button has weight 1. Two buttons share the width equally with 16 dp
            // between them, and a single button fills the padded row.
            Button(onClick = onFirstClicked, enabled = isFirstEnable, modifier = Modifier.weight(1f)) { Text(buttonFirstText) }
        }
        if (buttonSecondText.isNotEmpty()) {
            Button(onClick = onSecondClicked, enabled = isSecondEnable, modifier = Modifier.weight(1f)) { Text(buttonSecondText) }
        }
    }
}
