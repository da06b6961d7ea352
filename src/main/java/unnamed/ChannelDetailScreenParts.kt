/*
 * Builds the channel detail screen. ChannelTopBar shows a header that collapses as the content
 * scrolls, a "following" button and a tab row, and ChannelPagerPage chooses what each pager page
 * shows from the kind of its tab. Small function-object classes carry the click, semantics, sheet,
 * drawing and WebView handlers. The suspend loaders fill ChannelDetailViewModel per tab. Header
 * taps become TrackingEvents through actionClick. The sheet handlers hide their SheetState first
 * and only then clear the flag that keeps the sheet composed. LocalViewAllClick carries the
 * fragment's "view all" from ChannelContent down to the pages without passing through TabPager.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.webkit.WebView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialSectionListItem
import com.zalnovik.learning.models.lxp.detailviewmodel.getActionForSocialCollectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// The pieces ChannelDetailScreensKt calls: actions, header events, lambdas and small composables.

/** What the channel screen asks its fragment to do: the project's TrackingEvent (ChannelDetailActionHandler kind 0 handles it). */
typealias ChannelAction = TrackingEvent

/** A section's "view all" (the fragment's onViewAllClick) for the pages of TabPager, which does not pass it on. */
val LocalViewAllClick = staticCompositionLocalOf<(String) -> Unit> { {} }

/** Taps in the channel header. */
sealed class ChannelHeaderEvent {
    /**
     * ChannelTopBar maps Followers, ReadMore and FullDescription, Topics, and HeaderImage to
     * tracking events. It drops DescriptionExpand through its else branch.
     */
    object HeaderImage : ChannelHeaderEvent()
    object ReadMore : ChannelHeaderEvent()
    object FullDescription : ChannelHeaderEvent()
    object DescriptionExpand : ChannelHeaderEvent()
    object Followers : ChannelHeaderEvent()
    object Topics : ChannelHeaderEvent()
}

/**
 * An option of the channel actions sheet. ActionSheetOptionClick matches on key (only "unfollow"
 * does anything), and the ActionsBottomSheet adapter below turns each option into an ActionItem
 * with the same title and key.
 */
data class BottomSheetOption(val title: String, val key: String)

/**
 * Returns the receiver unchanged, so chaining it adds no padding.
 */
fun Modifier.screenContentPadding(): Modifier = this

/**
 * A flat light-gray background at 40% alpha, with no animation.
 */
fun Modifier.shimmer(): Modifier = this.background(Color.LightGray.copy(alpha = 0.4f))

object TextFormatting {
    // FROM_HTML_MODE_COMPACT separates block elements with a single newline instead of a blank
    // line.
    fun parseHtml(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    // Html.fromHtml puts U+FFFC (object replacement character) where an image would go. Removing
    // it keeps the plain string free of placeholder glyphs, and converting to String drops all
    // spans.
    fun toDisplayText(spanned: Spanned): CharSequence = spanned.toString().replace("\ufffc", "")
}

/**
 * The regex matches any opening or closing tag except p and br. For example, "<p>Hi<br/></p>"
 * gives false and "<p><b>Hi</b></p>" gives true. The \b after (p|br) means "<pre>" still counts as
 * rich, because "p" followed by "r" is not a word boundary.
 */
object DescriptionUtils {
    /** Markup beyond plain paragraphs and line breaks. */
    fun hasRichContent(text: String): Boolean =
        Regex("<(?!/?(p|br)\\b)[a-zA-Z/][^>]*>").containsMatchIn(text)
}

// --- scroll state: whether a page's content is scrolled ---

class ScrollOffsetCheck(private val scrollState: ScrollState, private val unused: Int) : () -> Boolean {
    /**
     * Counts as scrolled as soon as the scroll position moves past 0 px.
     */
    override fun invoke(): Boolean = scrollState.value > 0
}

class ListScrollCheck(private val listState: LazyListState, private val unused: Int) : () -> Boolean {
    /**
     * Counts as scrolled when any item other than the first is at the top, or when the first item
     * is partly scrolled off. For example, index 0 with offset 12 gives true, and index 0 with
     * offset 0 gives false.
     */
    override fun invoke(): Boolean = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
}

class CardListScrollCheck(private val listState: LazyListState, private val unused: Int) : () -> Boolean {
    /**
     * Uses the same test as ListScrollCheck, applied to a card list's LazyListState.
     */
    override fun invoke(): Boolean = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
}

fun syncAboutScrollState(isCurrentPage: Boolean, onPageContentChange: ((SmartCardModel) -> Unit)?, isScrolled: State<Boolean>, scrollReported: MutableState<Boolean>) {
    // Only the page the pager currently shows writes the shared flag, so off-screen pages composed
    // by the pager cannot overwrite what the visible page reports.
    if (isCurrentPage) scrollReported.value = isScrolled.value
}

fun syncTabScrollState(isCurrentPage: Boolean, onPageContentChange: ((SmartCardModel) -> Unit)?, isScrolled: State<Boolean>, scrollReported: MutableState<Boolean>) {
    // Follows the same rule as syncAboutScrollState: only the current page updates scrollReported.
    if (isCurrentPage) scrollReported.value = isScrolled.value
}

fun syncCardsScrollState(isCurrentPage: Boolean, onPageContentChange: ((SmartCardModel) -> Unit)?, isScrolled: State<Boolean>) {}

fun resetTabScrollState(isCurrentPage: Boolean, onPageContentChange: ((SmartCardModel) -> Unit)?) {}

fun resetOfflineScrollState(isCurrentPage: Boolean, onPageContentChange: ((SmartCardModel) -> Unit)?) {}

fun resetEmptyScrollState(isCurrentPage: Boolean, onPageContentChange: ((SmartCardModel) -> Unit)?) {}

fun reportContentScroll(onPageContentChange: ((SmartCardModel) -> Unit)?, contentScrolled: MutableState<Boolean>) {}

suspend fun observeTopBarState(topAppBarState: TopAppBarState, onTopBarStateChange: ((SmartCardModel) -> Unit)?) {}

/** The selected page is the view model's page index. */
suspend fun trackSelectedTab(pagerState: PagerState, viewModel: ChannelDetailViewModel) {
    // snapshotFlow emits each distinct currentPage value, and the view model's pageIndex follows
    // it. collect only ends when its coroutine is cancelled, so the caller must run this in a
    // scope tied to the pager's lifetime.
    snapshotFlow { pagerState.currentPage }.collect { viewModel.pageIndex.value = it }
}

// --- loading ---

/** The About tab's user counts. */
suspend fun loadAboutTab(context: Context, viewModel: ChannelDetailViewModel) {
    // Nothing loads until the channel id is known.
    val channelId = viewModel.uiState.value.channelId ?: return
    // When offline, the function returns before the loading flag is ever raised, so no spinner
    // shows.
    if (!context.isNetworkAvailable()) return
    // The loading flag covers all three requests. The finally block lowers it even if a request
    // throws or the coroutine is cancelled.
    viewModel.setCurrentSectionLoading(true)
    try {
        // The three user-list totals are requested on the IO dispatcher in this order: curators,
        // collaborators, trusted collaborators.
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            listOf(LXPUserListType.CURATORS, LXPUserListType.COLLABORATORS, LXPUserListType.TRUSTED_COLLABORATORS)
                .forEach { viewModel.fetchUserListTotal(channelId, it) }
        }
    } finally {
        viewModel.setCurrentSectionLoading(false)
    }
}

/** The first tab loads through ChannelDetailHomeTabLoader; any other tab loads each of its sections. */
suspend fun loadTabSections(context: Context, tab: TabSource, viewModel: ChannelDetailViewModel) {
    // The first tab is recognised by comparing its id with the second element of the view model's
    // first-tab key pair.
    if (tab.tabId == ChannelDetailViewModel.getFirstTabKey().second) {
        // coroutineScope does not return until every coroutine the home-tab loader launches in it
        // has finished.
        coroutineScope { ChannelDetailHomeTabLoader(viewModel, tab).load(this) }
    } else {
        // Each carousel is requested under its carousel item's id. A null id is passed on as null.
        tab.carousalList.forEach { viewModel.loadTabContent(tab.tabId, it.carouselItem.id?.toString()) }
    }
}

fun loadTabCards(isOnline: Boolean, viewModel: ChannelDetailViewModel, tabId: String) {
    // Nothing loads when offline, and the all-content tab never loads here. For a cards tab, the
    // section id is the tab id itself.
    if (isOnline && tabId != ChannelDetailViewModel.getAllContentTabKey().second) viewModel.loadTabContent(tabId, tabId)
}

suspend fun applySharedSmartCard(smartCard: SmartCardModel?, viewModel: ChannelDetailViewModel, sharedViewModel: SharedViewModel) {
    // A card handed over through the shared view model is applied and then cleared, so a later
    // call does not apply it again. A null card changes nothing.
    if (smartCard != null) {
        viewModel.updateSmartCard(smartCard)
        sharedViewModel.setSelectedSmartCard(null)
    }
}

// --- small lambdas ---

class TabCountProvider(private val titles: List<String>, private val unused: Int) : () -> Int {
    /**
     * Returns the size of the title list captured at construction. A changed title list needs a
     * new instance for the pager to see a new count.
     */
    override fun invoke(): Int = titles.size
}

class CardSemantics(private val unused: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets no semantics properties.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}

/** Sets the node's content description. */
open class DescriptionSemantics(private val description: String, private val unused: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Runs inside a semantics block and sets the node's content description to the string
        // given at construction.
        receiver.contentDescription = description
    }
}

/**
 * These subclasses only name the element they describe. All four behave exactly like
 * DescriptionSemantics.
 */
class HeaderImageSemantics(description: String, unused: Int) : DescriptionSemantics(description, unused)
class ChannelNameSemantics(description: String, unused: Int) : DescriptionSemantics(description, unused)
class StatusRowSemantics(description: String, unused: Int) : DescriptionSemantics(description, unused)
class TopicsCardSemantics(description: String, unused: Int) : DescriptionSemantics(description, unused)

/** Sends one header event. */
open class HeaderEventClick(private val onAction: (ChannelHeaderEvent) -> Unit, private val event: ChannelHeaderEvent) : () -> Unit {
    /**
     * Sends the same event on every call. The subclasses below each fix which event that is.
     */
    override fun invoke() = onAction(event)
}

class HeaderImageEvent(onAction: (ChannelHeaderEvent) -> Unit) : HeaderEventClick(onAction, ChannelHeaderEvent.HeaderImage)
class ReadMoreClick(onAction: (ChannelHeaderEvent) -> Unit, unused: Int) : HeaderEventClick(onAction, ChannelHeaderEvent.ReadMore)
class FullDescriptionClick(onAction: (ChannelHeaderEvent) -> Unit, unused: Int) : HeaderEventClick(onAction, ChannelHeaderEvent.FullDescription)
/**
 * ChannelTopBar's onAction ignores DescriptionExpand, so this click produces no tracking event
 * there.
 */
class DescriptionExpandEvent(onAction: (ChannelHeaderEvent) -> Unit, unused: Int) : HeaderEventClick(onAction, ChannelHeaderEvent.DescriptionExpand)
class FollowersClick(onAction: (ChannelHeaderEvent) -> Unit, unused: Int) : HeaderEventClick(onAction, ChannelHeaderEvent.Followers)
class TopicsClick(onAction: (ChannelHeaderEvent) -> Unit, unused: Int) : HeaderEventClick(onAction, ChannelHeaderEvent.Topics)

/** A white fade behind the "read more" link. */
class ReadMoreFade(private val unused: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // horizontalGradient spreads the three colours evenly over the draw width. The first half
        // fades from transparent to white and the second half is solid white, hiding the text
        // under the right side where the link sits.
        scope.drawRect(Brush.horizontalGradient(listOf(Color.Transparent, Color.White, Color.White)))
    }
}

class PrivateChannelInfoClick(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine and the click returns at once. SnackbarHostState shows one snackbar at a time,
        // so repeated taps queue.
        scope.launch { snackbarHostState.showSnackbar(message) }
    }
}

/**
 * The item's collection type gives an action, LxpActionMapper turns it into a tracking event, and
 * only a non-null event reaches actionClick. Items whose action maps to no event do nothing.
 */
class SocialItemClick(private val actionClick: (ChannelAction) -> Unit) : (SocialSectionListItem) -> Unit {
    // The item's action (getActionForSocialCollectionType) mapped to its tracking event by LxpActionMapper.
    override fun invoke(item: SocialSectionListItem) =
        LxpActionMapper { event -> event?.let(actionClick) }(item.socialCollectionType.getActionForSocialCollectionType())
}

class ViewAllClick(private val onViewAllClick: () -> Unit, private val unused: Int) : () -> Unit {
    /**
     * Forwards the tap to the section's "view all" callback.
     */
    override fun invoke() = onViewAllClick()
}

class ResetFiltersClick(private val context: Context, private val viewModel: ChannelDetailViewModel) : () -> Unit {
    override fun invoke() {
        // The filter selection is cleared and the filter state refreshed before the reload, so the
        // reload already runs with no filters.
        viewModel.filterState.run { applySelectionState(null); refresh() }
        viewModel.reloadChannel(false)
    }
}

/** Hides the sheet, then removes it from composition. */
class ActionSheetDismiss(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showActionSheet: MutableState<Boolean>,
    private val unused: Int
) : () -> Unit {
    override fun invoke() {
        // invokeOnCompletion runs once the hide animation ends or is cancelled, for example by a
        // drag. Either way the flag is cleared and the sheet leaves composition. Clearing the flag
        // first would remove the sheet without its closing animation.
        scope.launch { sheetState.hide() }.invokeOnCompletion { showActionSheet.value = false }
    }
}

/**
 * Delegates to ActionSheetDismiss, so closing by the X button behaves exactly like a dismiss.
 */
class ActionSheetClose(scope: CoroutineScope, sheetState: SheetState, showActionSheet: MutableState<Boolean>, unused: Int) :
    () -> Unit by ActionSheetDismiss(scope, sheetState, showActionSheet, unused)

/** The "unfollow" option unfollows; the sheet closes either way. */
class ActionSheetOptionClick(
    private val unused: Int,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val actionClick: (ChannelAction) -> Unit,
    private val showActionSheet: MutableState<Boolean>
) : (BottomSheetOption) -> Unit {
    override fun invoke(option: BottomSheetOption) {
        // The hide is only launched here, not awaited, so the unfollow event below fires while the
        // sheet is still animating away.
        ActionSheetDismiss(scope, sheetState, showActionSheet, 0)()
        // The key must equal "unfollow" exactly. Any other option only closes the sheet.
        if (option.key == "unfollow") actionClick(TrackingEvent.UNFOLLOW)
    }
}

class FilterSheetDismiss(private val scope: CoroutineScope, private val sheetState: SheetState, private val viewModel: ChannelDetailViewModel) : () -> Unit {
    override fun invoke() {
        // Content search is switched off only after the sheet has finished hiding or the hide was
        // cancelled.
        scope.launch { sheetState.hide() }.invokeOnCompletion { viewModel.setContentSearchEnabled(false) }
    }
}

/** Applies the selected filters: the channel's content is searched again. */
class FilterSheetApply(private val scope: CoroutineScope, private val sheetState: SheetState, private val viewModel: ChannelDetailViewModel) : () -> Unit {
    override fun invoke() {
        // Starts hiding the sheet. The reload on the next line runs immediately and does not wait
        // for the hide.
        FilterSheetDismiss(scope, sheetState, viewModel)()
        viewModel.reloadChannel(false)
    }
}

class FilterSheetReset(private val scope: CoroutineScope, private val sheetState: SheetState, private val viewModel: ChannelDetailViewModel) : () -> Unit {
    override fun invoke() {
        // Clears the selection first, then applies, so the sheet closes and the channel reloads
        // with no filters: ResetFiltersClick plus closing the sheet.
        viewModel.filterState.run { applySelectionState(null); refresh() }
        FilterSheetApply(scope, sheetState, viewModel)()
    }
}

class WebViewFactory(private val unused: Int, private val webViewClient: GalaxyWebViewClient, private val contentDescription: String) : (Context) -> WebView {
    /**
     * Acts as a factory for a view host. The client and description are set once, when the WebView
     * is created.
     */
    override fun invoke(context: Context): WebView = WebView(context).apply {
        // Inside apply, a bare webViewClient would name the WebView's own property, so the
        // labelled this is needed to read this class's field.
        this.webViewClient = this@WebViewFactory.webViewClient
        this.contentDescription = this@WebViewFactory.contentDescription
    }
}

class WebViewContentUpdate(private val user: User, private val htmlContent: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // With a null base URL, the page's base is about:blank, so relative links and resources in
        // the HTML do not resolve against any site. Every call reloads the whole document.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
    }
}

// --- list contents ---

/** One row of cards. */
class SmartCardRowContent(
    private val cards: List<SmartCardModel>,
    private val user: User,
    private val onCardClick: ((SmartCardModel) -> Unit)?,
    private val unused: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each card gets its own click lambda. When onCardClick is null, taps do nothing.
        scope.items(cards) { card -> SmartCardItem(user, card, onClick = { onCardClick?.invoke(card) }) }
    }
}

class ShimmerRowContent : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Shows three fixed 160×120 dp gray boxes as loading placeholders.
        scope.items(3) { Box(Modifier.padding(8.dp).size(width = 160.dp, height = 120.dp).shimmer()) }
    }
}

/** The paged cards, each replaced by its latest update when there is one. */
fun SmartCardListContent(
    smartCards: LazyPagingItems<SmartCardModel>,
    user: User,
    onSmartCardClick: ((SmartCardModel) -> Unit)?,
    cardUpdates: State<Map<String, SmartCardModel>>,
    unused: Int
): LazyListScope.() -> Unit = {
    items(smartCards.itemCount) { index ->
        smartCards[index]?.let { card ->
            val shown = cardUpdates.value[card.smartCardId] ?: card
            // Reading smartCards[index] lets the paging library load around that position. A null
            // placeholder entry renders nothing. The card shown, and the card passed to the click,
            // is the update stored under the same smartCardId if one exists, so the detail opens
            // with the latest data.
            SmartCardItem(user, shown, onClick = { onSmartCardClick?.invoke(shown) })
        }
    }
}

/** A tab's sections; "view all" of a section opens the all-content tab. */
class TabSectionsContent(
    private val sections: List<TabItem>,
    private val tab: TabSource,
    private val context: Context,
    private val viewModel: ChannelDetailViewModel,
    private val user: User,
    private val onSmartCardClick: ((SmartCardModel) -> Unit)?,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onViewAllClick: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.items(sections.size) { index ->
            val section = sections[index]
            // A string resource wins over the plain text when both exist. A missing section title
            // becomes an empty string, while the subtitle below may stay null.
            val title = section.sectionTitle?.let { (res, text) -> if (res != null) stringResource(res) else text }.orEmpty()
            val subtitle = section.carouselTitle?.let { (res, text) -> if (res != null) stringResource(res) else text }
            // "View all" shows only when the section reports more items than it holds. For
            // example, a total of 12 with 8 cards shows it, and a null total counts as 0, so it
            // never shows.
            SmartCardSection(
                title,
                section.smartCardList,
                user,
                onSmartCardClick,
                subtitle,
                (section.totalItems ?: 0) > section.smartCardList.size,
                index,
                section.isLoading,
                onViewAllClick = { onViewAllClick(section.carouselItem.id.toString()) }
            )
        }
    }
}

// --- composables ---

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null
) {
    // Passes every argument straight through to Text.
    Text(text = text, modifier = modifier, fontSize = fontSize, fontWeight = fontWeight, color = color,
        lineHeight = lineHeight, maxLines = maxLines, textAlign = textAlign)
}

/** Text cut to collapsedMaxLine lines with a "read more" link that expands it. */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier,
    onExpand: (() -> Unit)?,
    fontStyle: Any?,
    style: TextStyle,
    showLessText: String?,
    showLess: Boolean,
    showMoreText: String,
    collapsedMaxLine: Int,
    unusedA: Int,
    showMoreStyle: SpanStyle,
    showLessStyle: SpanStyle?,
    textAlign: TextAlign?,
    unusedB: Int
) {
    // Both flags are remembered by position and not keyed to text, so a new text in the same place
    // keeps the expanded state.
    var expanded by remember { mutableStateOf(false) }
    var overflows by remember { mutableStateOf(false) }
    Column(modifier) {
        Text(
            text = text,
            style = style,
            maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLine,
            onTextLayout = { if (!expanded) overflows = it.hasVisualOverflow }
        )
        // The link appears only after a collapsed layout has reported overflow at
        // collapsedMaxLine. Text that fits never shows it, and expanding removes it for good.
        if (overflows && !expanded) {
            Text(
                text = buildAnnotatedString { withStyle(showMoreStyle) { append(showMoreText) } },
                modifier = Modifier.clickable { expanded = true; onExpand?.invoke() }
            )
        }
    }
}

@Composable
fun RemoteImage(
    onClick: () -> Unit,
    modifier: Modifier,
    isCircle: Boolean,
    contentDescription: String,
    url: String?,
    crop: Boolean,
    placeholderRes: Int
) {
    // The same drawable shows while the image loads and when loading fails.
    coil.compose.AsyncImage(
        model = url,
        contentDescription = contentDescription,
        // ContentScale.Crop fills every bound it is given: a cropped image without a height would take all the
        // height offered (the whole screen in the top bar); it keeps the channel card's 176dp.
        modifier = modifier.then(if (crop) Modifier.heightIn(max = 176.dp) else Modifier).clickable(onClick = onClick),
        placeholder = painterResource(placeholderRes),
        error = painterResource(placeholderRes),
        contentScale = if (crop) ContentScale.Crop else ContentScale.Fit
    )
}

@Composable
fun EmptyStateView(modifier: Modifier) {
    Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
        // Always shows the offline message, centred with 24 dp of padding.
        Text(text = stringResource(R.string.you_re_currently_offline), modifier = Modifier.padding(24.dp))
    }
}

@Composable
fun EmptyMessageView(
    title: String,
    image: Painter,
    imageTopPadding: Dp,
    message: String? = null,
    showButton: Boolean = false,
    buttonText: String = "",
    buttonModifier: Modifier = Modifier,
    outlinedButton: Boolean = false,
    fullWidthButton: Boolean = false,
    onButtonClick: () -> Unit = {}
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
        androidx.compose.foundation.Image(painter = image, contentDescription = null, modifier = Modifier.padding(top = imageTopPadding).size(96.dp))
        Text(text = title, modifier = Modifier.padding(top = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // A null message leaves no gap, because its top padding comes with the Text.
        message?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp), textAlign = TextAlign.Center) }
        if (showButton) {
            // fillMaxWidth is appended after the caller's modifier, so padding the caller set
            // still applies inside the full width.
            val buttonMod = if (fullWidthButton) buttonModifier.fillMaxWidth() else buttonModifier
            if (outlinedButton) OutlinedButton(onClick = onButtonClick, modifier = buttonMod) { Text(buttonText) }
            else Button(onClick = onButtonClick, modifier = buttonMod) { Text(buttonText) }
        }
    }
}

@Composable
fun SectionHeader(title: String, subtitle: String, showViewAll: Boolean, onViewAllClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // The subtitle is hidden when it is empty or repeats the title, so the same line never
            // shows twice.
            if (subtitle.isNotEmpty() && subtitle != title) Text(text = subtitle, fontSize = 13.sp, color = colorResource(R.color.gray_text))
        }
        if (showViewAll) TextButton(onClick = onViewAllClick) { Text(stringResource(R.string.view_all)) }
    }
}

@Composable
fun SocialSectionList(title: String, items: List<SocialSectionListItem>, onItemClick: (SocialSectionListItem) -> Unit, modifier: Modifier) {
    Column(modifier.padding(horizontal = 16.dp)) {
        Text(text = title, modifier = Modifier.padding(vertical = 8.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        items.forEach { item ->
            Text(
                text = item.label,
                modifier = Modifier.fillMaxWidth().clickable(enabled = item.isAction) { onItemClick(item) }.padding(vertical = 12.dp)
            )
            HorizontalDivider()
        }
    }
}

/** The About card: the channel's visibility. */
@Composable
fun TabAboutCardContent(tab: TabSource) {
    // A missing aboutTabDetails counts as public, since == true treats null as false.
    val isPrivate = tab.aboutTabDetails?.isPrivateChannel == true
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.res_about), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(
            text = stringResource(if (isPrivate) R.string.channel_private else R.string.channel_public),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.gray_text)
        )
    }
}

@Composable
fun ChannelSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(snackbarHostState)
}

/** The header, the "following" button (opens the actions sheet) and the tab row. */
@Composable
fun ChannelTopBar(
    state: ChannelDetailState,
    isFollowing: Boolean,
    collapsingBehavior: TopAppBarScrollBehavior,
    tabTitles: List<String>,
    pinnedBehavior: TopAppBarScrollBehavior,
    actionClick: (ChannelAction) -> Unit,
    viewModel: ChannelDetailViewModel,
    showActionSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    webViewClient: GalaxyWebViewClient,
    user: User,
    pagerState: PagerState
) {
    // Keyed on actionClick, the lambda is rebuilt only when actionClick changes, so the header
    // does not receive a new callback on every recomposition.
    val onAction: (ChannelHeaderEvent) -> Unit = remember(actionClick) {
        { event ->
            when (event) {
                // ReadMore and FullDescription send the same event, and DescriptionExpand falls to
                // the else branch and sends nothing.
                ChannelHeaderEvent.Followers -> actionClick(TrackingEvent.FOLLOWERS_CLICK)
                ChannelHeaderEvent.ReadMore, ChannelHeaderEvent.FullDescription -> actionClick(TrackingEvent.READ_MORE)
                ChannelHeaderEvent.Topics -> actionClick(TrackingEvent.CHANNEL_TOPICS)
                ChannelHeaderEvent.HeaderImage -> actionClick(TrackingEvent.OPEN_IMAGE)
                else -> Unit
            }
        }
    }
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = { actionClick(TrackingEvent.SEARCH_TAP) }) {
                Icon(imageVector = Icons.Filled.Search, contentDescription = stringResource(R.string.nav_search))
            }
        }
        // The header collapses as the content scrolls up (the screen's exitUntilCollapsed behaviour); the tabs stay.
        Column(Modifier.collapsible(collapsingBehavior.state)) {
            ChannelHeader(state, onAction, scope, snackbarHostState, state.topicNameList, webViewClient, user)
            // The button waits until the channel name has loaded and shows only while the user
            // follows the channel.
            if (state.channelName != null && isFollowing) {
                OutlinedButton(
                    onClick = { showActionSheet.value = true },
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                    enabled = !state.isChannelFollowUnFollowLoading
                ) { Text(stringResource(R.string.channel_following)) }
            }
        }
        if (tabTitles.isNotEmpty()) {
            // coerceAtMost keeps the selected index inside the titles when the pager's page runs
            // past them. For example, page 4 with 3 titles selects index 2.
            PrimaryScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceAtMost(tabTitles.size - 1), edgePadding = 16.dp) {
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(title) }
                    )
                }
            }
        }
    }
}

/** As high as the collapsing state's offset leaves it (its full height is the offset's limit). */
private fun Modifier.collapsible(state: TopAppBarState): Modifier = clipToBounds().layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(minHeight = 0))
    // Setting the limit to minus the full height lets the offset run from 0 (expanded) to -height
    // (fully collapsed).
    state.heightOffsetLimit = -placeable.height.toFloat()
    // Visible height is the measured height plus the negative offset. For example, a 200 px header
    // with offset -80 is 120 px tall, and the result never drops below 0.
    val height = (placeable.height + state.heightOffset).roundToInt().coerceAtLeast(0)
    // The content is placed at a negative y, so its bottom edge stays in view and its top slides
    // out under clipToBounds.
    layout(placeable.width, height) { placeable.place(0, height - placeable.height) }
}

@Composable
fun ChannelContent(
    innerPadding: PaddingValues,
    state: ChannelDetailState,
    isFollowing: Boolean,
    viewModel: ChannelDetailViewModel,
    pagerState: PagerState,
    actionClick: (ChannelAction) -> Unit,
    onSmartCardClick: (SmartCardModel) -> Unit,
    user: User,
    onViewAllClick: (String) -> Unit,
    contentScrolled: MutableState<Boolean>
) {
    Box(Modifier.fillMaxSize().padding(innerPadding)) {
        // The provider makes onViewAllClick readable through LocalViewAllClick in every page of
        // the pager.
        CompositionLocalProvider(LocalViewAllClick provides onViewAllClick) {
            TabPager(pagerState, actionClick, onSmartCardClick, viewModel, user, null, null)
        }
    }
}

/** The page of one tab: the About tab, a tab of sections, or a tab of cards. */
@Composable
fun ChannelPagerPage(
    page: Int,
    viewModel: ChannelDetailViewModel,
    pagerState: PagerState,
    user: User,
    onSmartCardClick: (SmartCardModel) -> Unit,
    onContentAction: ((SmartCardModel) -> Unit)?,
    onPageContentChange: ((SmartCardModel) -> Unit)?,
    actionClick: (ChannelAction) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    val tabs by viewModel.tabs.collectAsState()
    // The page index picks a carousel from the state. A page with no carousel at that index, or
    // whose tab is not yet in the list, renders nothing.
    val tabId = state.carousels.getOrNull(page)?.id?.toString() ?: return
    val tab = tabs.firstOrNull { it.tabId == tabId } ?: return
    val isCurrentPage = pagerState.currentPage == page
    val allContentTab = ChannelDetailViewModel.getAllContentTabKey().second
    when {
        // The checks run in order: About details win, then a tab with carousels shows sections,
        // and any other tab shows the card grid.
        tab.aboutTabDetails != null -> SocialSection(actionClick, tab.tabId, viewModel, isCurrentPage, onPageContentChange)
        tab.carousalList.isNotEmpty() -> {
            // The remembered scope runs the pager scroll started from a section's "view all".
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            val onViewAllClick = LocalViewAllClick.current
            // The all-content section's "view all" is the all-content tab; a carousel's opens the feed's view-all.
            TabContent(tab, viewModel, user, onSmartCardClick, isCurrentPage, onPageContentChange, pagerState, onViewAllClick = { id ->
                val allContentPage = state.carousels.indexOfFirst { it.id.toString() == allContentTab }
                if (id != allContentTab) onViewAllClick(id)
                else if (allContentPage >= 0) scope.launch { pagerState.animateScrollToPage(allContentPage) }
            })
        }
        else -> GalaxyContent(tab.tabId, viewModel, onSmartCardClick, tab.tabRandomId, isCurrentPage, onPageContentChange, user)
    }
}

@Composable
fun ActionsBottomSheet(
    onDismissRequest: () -> Unit,
    onClose: () -> Unit,
    title: String,
    options: List<BottomSheetOption>,
    onOptionClick: (BottomSheetOption) -> Unit,
    sheetState: SheetState,
    config: NetworkConnectivityLiveData
) {
    // Adapts BottomSheetOption to ActionItem by key. The tapped item is mapped back to the first
    // option with the same key; since every item comes from options, a matching option exists, and
    // duplicate keys resolve to the first one.
    ActionsBottomSheet(
        onDismissRequest = onDismissRequest,
        onCancel = onClose,
        title = title,
        actions = options.map { ActionItem(it.title, it.key) },
        onActionClick = { item -> onOptionClick(options.first { it.key == item.key }) },
        sheetState = sheetState,
        networkConnectivityLiveData = config
    )
}

/** The content filters: apply and reset. */
@Composable
fun FilterBottomSheet(
    title: String,
    sheetState: SheetState,
    filterState: SearchFilterViewModel,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    onReset: () -> Unit
) {
    // A swipe down or a tap outside the sheet calls onDismiss. The buttons call only their own
    // callbacks, so those callbacks must close the sheet themselves.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = Color.White) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // Reset and Apply share the row's width equally, with 8 dp between them.
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onReset, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.reset_filters)) }
                Button(onClick = onApply, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.apply)) }
            }
        }
    }
}
