/*
 * Compose UI for a channel detail page. ChannelDetailContent reads the view model's UI state,
 * builds tab titles from its carousels and drives a Scaffold whose top bar, body and pager share
 * one pager state. The pager pages and the tab bodies (SocialSection, TabContent, GalaxyContent)
 * each start a load in a LaunchedEffect keyed on a refresh key or id, then read the results back
 * from view-model state and choose a loading, empty, offline or content view. Each body reports
 * its scroll state through onPageContentChange when it becomes the current page. ChannelHeader
 * renders the channel's image, name, description, status, topics and HTML widget, and the action
 * and filter sheets exist only while their flags are set.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)

package unnamed

import android.text.Html
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialSectionListItem
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Body of the social tab: an about card, then, once loading ends, a list of curator and
 * collaborator entries built from the tab's social info. The tab is looked up by id in the view
 * model's tab list on every recomposition.
 */
@Composable
fun SocialSection(
    actionClick: (ChannelAction) -> Unit,
    tabId: String,
    channelDetailViewModel: ChannelDetailViewModel,
    isCurrentPage: Boolean,
    onPageContentChange: ((SmartCardModel) -> Unit)?
) {
    val context = LocalContext.current
    val tabs by channelDetailViewModel.tabs.collectAsState()
    // If no tab with this id exists yet, nothing is drawn; the composable shows content once the
    // collected tab list contains the id.
    val tabDetails = tabs.firstOrNull { it.id == tabId } ?: return
    val scrollState = rememberScrollState()
    // Wrapping the check in derivedStateOf means readers recompose only when the derived result
    // changes, not on every pixel of scroll.
    val isScrolled = remember { derivedStateOf(ScrollOffsetCheck(scrollState, 0)) }
    // Shared with syncAboutScrollState so it can track whether the scroll state was already
    // reported for this page.
    val scrollReported = remember { mutableStateOf(false) }
    // Restarts whenever this page becomes current or stops being current, so the parent can be
    // told about this page's scroll position after a swipe.
    LaunchedEffect(isCurrentPage) {
        syncAboutScrollState(isCurrentPage, onPageContentChange, isScrolled, scrollReported)
    }
    val isLoading = tabDetails.isLoading.collectAsState().value
    // Timber.tag applies only to the next log call on this thread, so the debug line below is
    // logged under this tag, once per recomposition.
    Timber.tag("AboutCarouselContentIsLoading")
    Timber.d("COMPOSE $isLoading")
    // Runs on first composition and again each time the tab's refresh key changes, which is how a
    // refresh re-triggers the about-tab load.
    LaunchedEffect(tabDetails.refreshKey) {
        loadAboutTab(context, channelDetailViewModel)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.screenContentPadding()
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fresh list is built on every recomposition, so the entries always reflect the
            // current counts; an entry is added only for a count that is non-null and above zero.
            val socialItems = ArrayList<SocialSectionListItem>()
            val socialInfo = tabDetails.socialInfo
            // Only the curator entry depends on isEnabled; the collaborator entries below are
            // added whenever their counts are positive, even if social info is disabled.
            if (socialInfo?.isEnabled == true) {
                val curatorCount = socialInfo.curatorCount
                if (curatorCount != null && curatorCount > 0) {
                    socialItems.add(
                        SocialSectionListItem(
                            stringResource(R.string.curators_label, curatorCount),
                            true,
                            SocialCollectionType.Curators
                        )
                    )
                }
            }
            // socialInfo may be null here, in which case both counts below are null and no entries
            // are added.
            val collaboratorCount = socialInfo?.collaboratorCount
            if (collaboratorCount != null && collaboratorCount > 0) {
                socialItems.add(
                    SocialSectionListItem(
                        stringResource(R.string.collaborators_label, collaboratorCount),
                        true,
                        SocialCollectionType.Collaborators
                    )
                )
            }
            val trustedCollaboratorCount = socialInfo?.trustedCollaboratorCount
            if (trustedCollaboratorCount != null && trustedCollaboratorCount > 0) {
                socialItems.add(
                    SocialSectionListItem(
                        stringResource(R.string.trusted_collaborators_label, trustedCollaboratorCount),
                        true,
                        SocialCollectionType.Trusted_Collaborators
                    )
                )
            }
            // The about card is shown in every state, including while loading and when there are
            // no social entries.
            Card(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                    .semantics(mergeDescendants = false, properties = remember { CardSemantics(0) }),
                shape = RoundedCornerShape(12.dp)
            ) {
                TabAboutCardContent(tabDetails)
            }
            // Loading wins over the list: while the tab is loading only the spinner appears, and
            // when loading ends with no positive counts nothing follows the card.
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(
                        modifier = Modifier.padding(top = 24.dp),
                        color = colorResource(android.R.color.transparent)
                    )
                }
            } else if (socialItems.isNotEmpty()) {
                // The click handler is remembered per actionClick, so the list does not get a new
                // callback on each recomposition.
                SocialSectionList(
                    title = stringResource(R.string.res_social),
                    items = socialItems,
                    onItemClick = remember(actionClick) { SocialItemClick(actionClick) },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                )
            }
        }
    }
}

/**
 * Hosts the horizontal pager of channel tabs on a gray background; each page is rendered by
 * ChannelPagerPage with the shared pager state and callbacks.
 */
@Composable
fun TabPager(
    pagerState: PagerState,
    actionClick: (ChannelAction) -> Unit,
    onSmartCardClick: (SmartCardModel) -> Unit,
    channelDetailViewModel: ChannelDetailViewModel,
    user: User,
    onContentAction: ((SmartCardModel) -> Unit)?,
    onPageContentChange: ((SmartCardModel) -> Unit)?
) {
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.gray_background))
    ) {
        // beyondViewportPageCount = 1 keeps one page on each side of the visible one composed, so
        // a neighbour tab's load effects can run before it is swiped in.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            beyondViewportPageCount = 1
        ) { page ->
            ChannelPagerPage(
                page,
                channelDetailViewModel,
                pagerState,
                user,
                onSmartCardClick,
                onContentAction,
                onPageContentChange,
                actionClick
            )
        }
    }
}

/**
 * Top-level channel detail screen: turns the view model's state into tab titles and a pager, wires
 * top-bar collapse behaviour and observers, and overlays the action and filter bottom sheets when
 * they are requested.
 */
@Composable
fun ChannelDetailContent(
    channelDetailViewModel: ChannelDetailViewModel,
    actionClick: (ChannelAction) -> Unit,
    onSmartCardClick: (SmartCardModel) -> Unit,
    onViewAllClick: (String) -> Unit,
    onTopBarStateChange: ((SmartCardModel) -> Unit)?,
    onPageContentChange: ((SmartCardModel) -> Unit)?,
    user: User,
    webViewClient: GalaxyWebViewClient
) {
    // One snackbar host state is shared by the top bar and the snackbar slot, so a snackbar the
    // top bar shows appears in this Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    val state = channelDetailViewModel.uiState.collectAsState().value
    // Tab titles are rebuilt from the carousels on each recomposition; a carousel whose resolved
    // title is null gets no entry.
    val tabTitles = ArrayList<String>()
    for (carousel in state.carousels) {
        val fixedLabel = carousel.labelForFixedCarousal
        // With no fixed label id, the null-safe call below falls back to defaultLabel; with any id
        // other than -1 the string resource is used; -1 also falls back. For example, an id of -1
        // and a default label of "Videos" yields "Videos".
        val title = if (fixedLabel == null || fixedLabel != -1) {
            carousel.labelForFixedCarousal?.let { stringResource(it) } ?: carousel.defaultLabel
        } else {
            carousel.defaultLabel
        }
        // Skipping null titles means the tab count can be lower than the carousel count when some
        // carousels have no label at all.
        if (title != null) {
            tabTitles.add(title)
        }
    }
    // ArrayList equality is by content, so this provider is recreated only when the list of titles
    // actually changes, not merely because a new list object was built.
    val pageCount = remember(tabTitles) { TabCountProvider(tabTitles, 0) }
    // The pager reads its page count from the provider above, so adding or removing titles changes
    // the number of pages.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = pageCount)
    val topAppBarState = rememberTopAppBarState()
    // Controls whether the actions sheet is composed; it is handed to the top bar and to the sheet
    // callbacks below.
    val showActionSheet = remember { mutableStateOf(false) }
    val filterSheetState = channelDetailViewModel.filterSheetState.collectAsState()
    // skipPartiallyExpanded = true makes the sheets open straight to the fully expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Scroll flag handed down to ChannelContent; the effect below reports it each time its value
    // flips.
    val contentScrolled = remember { mutableStateOf(false) }
    // Keyed on the flag's value, so the effect restarts and reports on every change between
    // scrolled and not scrolled.
    LaunchedEffect(contentScrolled.value) {
        reportContentScroll(onPageContentChange, contentScrolled)
    }
    // Keyed on the pager state object, so this runs once for the lifetime of that state and keeps
    // the view model in step with the selected tab.
    LaunchedEffect(pagerState) {
        trackSelectedTab(pagerState, channelDetailViewModel)
    }
    // The exit-until-collapsed behaviour shrinks the large top bar as content scrolls up; the
    // spline decay gives flings a natural slowdown.
    val collapsingBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        topAppBarState,
        flingAnimationSpec = rememberSplineBasedDecay()
    )
    val pinnedBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Until the flow emits, the screen treats the channel as not followed.
    val isFollowing = channelDetailViewModel.isFollowing.collectAsState(initial = false).value
    // Observes the collapsing bar's state for the lifetime of that state object and forwards
    // changes through onTopBarStateChange.
    LaunchedEffect(topAppBarState) {
        observeTopBarState(topAppBarState, onTopBarStateChange)
    }
    // Both scroll connections are attached so nested scrolling in the content feeds the collapsing
    // and the pinned behaviour; the content insets cover only the status bars.
    Scaffold(
        modifier = Modifier.nestedScroll(collapsingBehavior.nestedScrollConnection)
            .nestedScroll(pinnedBehavior.nestedScrollConnection),
        topBar = {
            ChannelTopBar(
                state,
                isFollowing,
                collapsingBehavior,
                tabTitles,
                pinnedBehavior,
                actionClick,
                channelDetailViewModel,
                showActionSheet,
                scope,
                snackbarHostState,
                webViewClient,
                user,
                pagerState
            )
        },
        bottomBar = { ResumeFollowButtonContent(state, actionClick).invoke(androidx.compose.runtime.currentComposer, 0) },
        snackbarHost = { ChannelSnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.gray_background),
        contentWindowInsets = WindowInsets.statusBars
    ) { innerPadding ->
        ChannelContent(
            innerPadding,
            state,
            isFollowing,
            channelDetailViewModel,
            pagerState,
            actionClick,
            onSmartCardClick,
            user,
            onViewAllClick,
            contentScrolled
        )
    }
    // The actions sheet is composed only while the flag is set, and offers a single option whose
    // key is "unfollow".
    if (showActionSheet.value) {
        val title = stringResource(R.string.actions)
        val options = listOf(
            BottomSheetOption(title = stringResource(R.string.playlist_unfollow), key = "unfollow")
        )
        // Dismiss, close and option-click callbacks each receive the scope, sheet state and flag,
        // and are remembered against the scope and sheet state so recomposition does not replace
        // them.
        ActionsBottomSheet(
            onDismissRequest = remember(scope, sheetState) {
                ActionSheetDismiss(scope, sheetState, showActionSheet, 0)
            },
            onClose = remember(scope, sheetState) {
                ActionSheetClose(scope, sheetState, showActionSheet, 0)
            },
            title = title,
            options = options,
            onOptionClick = remember(scope, sheetState, actionClick) {
                ActionSheetOptionClick(0, scope, sheetState, actionClick, showActionSheet)
            },
            sheetState = sheetState,
            config = channelDetailViewModel.actionSheetConfig
        )
    }
    // The filter sheet exists only while the view model's filter-sheet state is visible; leaving
    // composition discards FilterBar's own sheet state.
    if (filterSheetState.value.isVisible) {
        FilterBar(channelDetailViewModel)
    }
}

/**
 * Empty view for a tab: when filters are selected it offers a reset-filters button, otherwise it
 * shows a plain no-cards message.
 */
@Composable
fun EmptyState(channelDetailViewModel: ChannelDetailViewModel) {
    Column(
        modifier = Modifier.padding(top = 72.dp)
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .screenContentPadding()
    ) {
        // Read from the filter state's selected-option flow, this picks which of the two empty
        // messages appears.
        val isFiltered = channelDetailViewModel.filterState.hasSelectedOptionState.collectAsState().value
        val context = LocalContext.current
        if (isFiltered) {
            EmptyMessageView(
                title = stringResource(R.string.search_no_result_found_title),
                image = painterResource(R.drawable.ic_empty_recent_history),
                imageTopPadding = 32.dp,
                showButton = true,
                buttonText = stringResource(R.string.reset_filters),
                buttonModifier = Modifier.padding(top = 24.dp).width(327.dp).height(48.dp),
                outlinedButton = false,
                fullWidthButton = true,
                onButtonClick = remember(context, channelDetailViewModel) {
                    // Remembered against the context and view model, so the button keeps one
                    // handler across recompositions.
                    ResetFiltersClick(context, channelDetailViewModel)
                }
            )
        } else {
            EmptyMessageView(
                title = stringResource(R.string.empty_recent_title_history),
                message = stringResource(R.string.channel_no_cards),
                image = painterResource(R.drawable.ic_no_followup),
                imageTopPadding = 0.dp
            )
        }
    }
}

/**
 * Clickable card listing topic names joined by commas, with an arrow icon and an accessibility
 * description built from the same joined text.
 */
@Composable
fun ChannelTopics(channelTopics: List<String>, onTopicsClick: () -> Unit) {
    // For topics ["Kotlin", "Android"] the description argument is "Kotlin, Android", matching the
    // visible text below.
    val description = stringResource(R.string.channel_topics_card_desc, channelTopics.joinToString(", "))
    Card(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .clickable(
                onClickLabel = stringResource(R.string.channel_topics_click_action),
                onClick = onTopicsClick
            )
            .semantics(mergeDescendants = false, properties = remember(description) {
                // Remembered by description, so the semantics block changes only when the topic
                // list changes.
                TopicsCardSemantics(description, 0)
            }),
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(colorResource(R.color.gray_background))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take the space left after the fixed 24 dp icon, so
            // long topic lists wrap instead of pushing the icon off the card.
            Column(
                modifier = Modifier.fillMaxWidth().padding(end = 4.dp).weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.channel_topics_title),
                    color = colorResource(R.color.gray_text),
                    fontSize = 14.sp,
                    lineHeight = 21.sp
                )
                Spacer(Modifier.height(6.dp))
                // Long topic lists are cut to two lines with an ellipsis; the full list stays
                // available through the card's description.
                Text(
                    text = channelTopics.joinToString(", "),
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(color = colorResource(R.color.black), fontSize = 14.sp)
                )
            }
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_forward_roundedge),
                contentDescription = stringResource(R.string.channel_see_more_topics),
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.black)
            )
        }
    }
}

/**
 * Vertical list of paged smart cards for a tab, using the caller's list state so scroll position
 * can be checked from outside.
 */
@Composable
fun SmartCardCarousel(
    channelDetailViewModel: ChannelDetailViewModel,
    smartCards: LazyPagingItems<SmartCardModel>,
    listState: LazyListState,
    user: User,
    onSmartCardClick: ((SmartCardModel) -> Unit)?
) {
    // The State object, not its value, is passed into the list content, so the remember key below
    // stays the same when card updates arrive.
    val cardUpdates = channelDetailViewModel.cardUpdates.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        LazyColumn(
            modifier = Modifier.screenContentPadding().padding(top = 8.dp).fillMaxSize(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = remember(smartCards, cardUpdates, user, onSmartCardClick) {
                // The list content is rebuilt only when the paged items, update state, user or
                // click handler change.
                SmartCardListContent(smartCards, user, onSmartCardClick, cardUpdates, 0)
            }
        )
    }
}

/**
 * Draws a translucent full-screen loading indicator while the view model's loading flow is true,
 * and nothing otherwise.
 */
@Composable
fun LoadingMask(channelDetailViewModel: ChannelDetailViewModel) {
    if (channelDetailViewModel.loadingFlow.collectAsState().value) {
        LoadingIndicator(color = colorResource(R.color.transparent_grey_mask))
    }
}

/**
 * Applies a smart card selected elsewhere, through the shared view model, to this channel's view
 * model.
 */
@Composable
fun CollectSharedSmartCard(sharedViewModel: SharedViewModel, channelDetailViewModel: ChannelDetailViewModel) {
    val smartCard = sharedViewModel.selectedSmartCard.collectAsState(initial = null).value
    // The flow starts at null and the effect restarts for each different card emitted, so every
    // new selection is handed to applySharedSmartCard.
    LaunchedEffect(smartCard) {
        applySharedSmartCard(smartCard, channelDetailViewModel, sharedViewModel)
    }
}

/**
 * Body of a sectioned tab: loads the tab's sections, reports scroll state when the page becomes
 * current and chooses among an empty view, an offline view and a list of section rows.
 */
@Composable
fun TabContent(
    tabDetails: TabSource,
    channelDetailViewModel: ChannelDetailViewModel,
    user: User,
    onSmartCardClick: ((SmartCardModel) -> Unit)?,
    isCurrentPage: Boolean,
    onPageContentChange: ((SmartCardModel) -> Unit)?,
    pagerState: PagerState,
    onViewAllClick: (String) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(tabDetails.refreshKey) {
        // Runs on first composition and again whenever the tab's refresh key changes.
        loadTabSections(context, tabDetails, channelDetailViewModel)
    }
    val listState = rememberLazyListState()
    val isScrolled = remember { derivedStateOf(ListScrollCheck(listState, 0)) }
    val scrollReported = remember { mutableStateOf(false) }
    LaunchedEffect(isCurrentPage) {
        // Restarts each time this page gains or loses current-page status, so the parent hears
        // this page's scroll state after a swipe.
        syncTabScrollState(isCurrentPage, onPageContentChange, isScrolled, scrollReported)
    }
    val sections = tabDetails.sections
    // True when every section that finished loading came back without cards
    val allLoadedEmpty = remember(sections) {
        val loadedSections = sections.filter { !it.isLoading }
        loadedSections.isNotEmpty() && loadedSections.all { it.cards.isEmpty() }
    }
    // Together with allLoadedEmpty this means every section has loaded and none has cards. With
    // one section still loading and one loaded empty, allLoadedEmpty is true but this is false, so
    // the list branch shows the loading row instead.
    val noneLoading = remember(sections) { sections.none { it.isLoading } }
    if (allLoadedEmpty && noneLoading) {
        LaunchedEffect(isCurrentPage) {
            // An empty tab has nothing to scroll, so on becoming current it resets the reported
            // scroll state.
            resetTabScrollState(isCurrentPage, onPageContentChange)
        }
        EmptyState(channelDetailViewModel)
    } else if (sections.none { it.cards.isNotEmpty() } && !context.isNetworkAvailable()) {
        EmptyStateView(Modifier.fillMaxSize().verticalScroll(rememberScrollState()))
    } else {
        // Loaded sections without cards are dropped, so only loading placeholders and sections
        // with cards take space in the list.
        val visibleSections = sections.filter { it.isLoading || it.cards.isNotEmpty() }
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.gray_background)),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(
                visibleSections,
                tabDetails,
                context,
                channelDetailViewModel,
                user,
                onSmartCardClick,
                scope,
                pagerState,
                onViewAllClick
            ) {
                // The content lambda is remembered against every input it uses, so the list is
                // rebuilt only when one of them changes.
                TabSectionsContent(
                    visibleSections,
                    tabDetails,
                    context,
                    channelDetailViewModel,
                    user,
                    onSmartCardClick,
                    scope,
                    pagerState,
                    onViewAllClick
                )
            }
        )
    }
}

/**
 * One horizontal row of smart cards with a header, a shimmer placeholder while loading, and
 * nothing visible when the list is empty.
 */
@Composable
fun SmartCardSection(
    sectionTitle: String,
    smartCardList: List<SmartCardModel>,
    user: User,
    onCardClick: ((SmartCardModel) -> Unit)?,
    sectionSubtitle: String?,
    showViewAll: Boolean,
    index: Int,
    isLoading: Boolean,
    onViewAllClick: () -> Unit
) {
    // Only the first section (index 0) gets 16 dp of top padding; later ones rely on the parent
    // list's 16 dp spacing.
    Column(modifier = Modifier.padding(top = if (index == 0) 16.dp else 0.dp)) {
        if (isLoading) {
            Box(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(31.dp)
                    .shimmer()
            )
            // The placeholder row cannot be scrolled, so the shimmer stays still until the real
            // cards replace it.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                userScrollEnabled = false,
                content = remember { ShimmerRowContent() }
            )
        } else if (smartCardList.isEmpty()) {
            // A zero-size box keeps the section present in the list without taking visible space.
            Box(Modifier.size(0.dp))
        } else {
            // A null subtitle is passed as an empty string, so the header always receives text.
            SectionHeader(
                sectionTitle,
                sectionSubtitle ?: "",
                showViewAll,
                remember(onViewAllClick) { ViewAllClick(onViewAllClick, 0) }
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                content = remember(smartCardList, user, onCardClick) {
                    SmartCardRowContent(smartCardList, user, onCardClick, 0)
                }
            )
        }
    }
}

/**
 * Embeds HTML in a platform view inside a rounded, gray-backed box, with a content description for
 * accessibility.
 */
@Composable
fun HtmlContent(htmlContent: String, modifier: Modifier, mWebViewClient: GalaxyWebViewClient, user: User) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.gray_background))
    ) {
        val contentDescription = stringResource(R.string.channel_widget_content_desc)
        AndroidView(
            factory = remember(mWebViewClient, contentDescription) {
                // The factory is remembered against the web view client and description, so it is
                // replaced only when one of those changes.
                WebViewFactory(0, mWebViewClient, contentDescription)
            },
            update = remember(htmlContent, user) { WebViewContentUpdate(user, htmlContent) }
        )
    }
}

/**
 * Filter bottom sheet over the view model's filter state; dismiss, apply and reset handlers each
 * get the scope, sheet state and view model they need.
 */
@Composable
fun FilterBar(channelDetailViewModel: ChannelDetailViewModel) {
    val scope = rememberCoroutineScope()
    // This sheet state is created when FilterBar enters composition, so each showing of the sheet
    // starts from a new state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val title = stringResource(R.string.acs_res_filter)
    val filterState = channelDetailViewModel.filterState
    FilterBottomSheet(
        title = title,
        sheetState = sheetState,
        filterState = filterState,
        onDismiss = remember(scope, sheetState, channelDetailViewModel) {
            FilterSheetDismiss(scope, sheetState, channelDetailViewModel)
        },
        onApply = remember(scope, sheetState, channelDetailViewModel) {
            FilterSheetApply(scope, sheetState, channelDetailViewModel)
        },
        onReset = remember(scope, sheetState, channelDetailViewModel) {
            FilterSheetReset(scope, sheetState, channelDetailViewModel)
        }
    )
}

/**
 * Channel header: optional banner image, cleaned name, description preview with read-more actions,
 * visibility and follower row, topics card and HTML widget, each shown only when its data is
 * present.
 */
@Composable
fun ChannelHeader(
    channelState: ChannelDetailState,
    onAction: (ChannelHeaderEvent) -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    topics: List<ChannelDetailApiModel.Topic>?,
    webViewClient: GalaxyWebViewClient,
    user: User
) {
    // With no carousels below, 24 dp of bottom padding keeps the header off the screen's bottom
    // edge.
    Column(
        modifier = Modifier.padding(bottom = if (channelState.carousels.isEmpty()) 24.dp else 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val headerImageDescription = stringResource(R.string.channel_header_image_desc)
        // The banner is drawn only when an image URL exists, with a channel icon as placeholder.
        if (channelState.imageUrl != null) {
            RemoteImage(
                remember(onAction) { HeaderImageEvent(onAction) },
                Modifier.fillMaxWidth().semantics(mergeDescendants = false, properties = remember(headerImageDescription) {
                    HeaderImageSemantics(headerImageDescription, 0)
                }),
                false,
                "",
                channelState.imageUrl,
                true,
                placeholderRes = R.drawable.ic_channels
            )
        }
        Column(modifier = Modifier.screenContentPadding()) {
            val name = channelState.name
            // The description is built even when the name is null, using an empty string, so the
            // same resources are read on every recomposition.
            val nameDescription = stringResource(R.string.channel_name_desc, name ?: "")
            if (name != null && !name.isBlank()) {
                // The name is turned into plain text: HTML is parsed in compact mode, object
                // placeholder characters (U+FFFC) are removed, runs of two or more whitespace
                // become one space, and literal "<p>" is removed. For example "<b>Data</b>
                // Science" becomes "Data Science".
                val plainName = Regex("\\s{2,}")
                    .replace(Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT).toString().replace("\ufffc", ""), " ")
                    .replace("<p>", "")
                StyledText(
                    text = plainName,
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false, properties = remember(nameDescription) {
                            ChannelNameSemantics(nameDescription, 0)
                        }),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.black),
                    lineHeight = 27.sp
                )
            }
            val description = channelState.description
            if (description != null && !description.isBlank()) {
                // Newlines at the end are trimmed first, the rest become spaces, and the edges are
                // trimmed, so a multi-paragraph description reads as one line of text.
                val descriptionText = TextFormatting.toDisplayText(TextFormatting.parseHtml(description))
                    .trimEnd('\n')
                    .toString()
                    .replace("\n", " ")
                    .trim()
                // The accessibility label carries the flattened description text, not the raw
                // HTML.
                val descriptionLabel = stringResource(R.string.channel_description_desc, descriptionText)
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .semantics(mergeDescendants = false, properties = remember(descriptionLabel) {
                            DescriptionSemantics(descriptionLabel, 1)
                        })
                ) {
                    // Rich descriptions get a fixed three-line preview or a view-full-description
                    // prompt; plain ones use the expandable text below.
                    if (DescriptionUtils.hasRichContent(description)) {
                        // When rich content leaves no readable text, the preview would be blank,
                        // so the else branch shows a prompt with a read-more link instead.
                        if (!descriptionText.trim().isBlank()) {
                            // Three-line preview with a "read more" link over its bottom end
                            Box(modifier = Modifier.fillMaxWidth()) {
                                StyledText(
                                    text = descriptionText,
                                    modifier = Modifier.padding(start = 14.dp, top = 12.dp, end = 14.dp),
                                    color = colorResource(R.color.black),
                                    maxLines = 3,
                                    textAlign = TextAlign.Start
                                )
                                // Placed at the bottom end over the preview text, with a fade
                                // drawn behind it so it stays readable over the third line.
                                StyledText(
                                    text = stringResource(R.string.res_read_more),
                                    modifier = Modifier.align(Alignment.BottomEnd)
                                        .padding(top = 12.dp, end = 16.dp)
                                        .drawBehind(remember { ReadMoreFade(0) })
                                        .clickable(onClick = remember(onAction) { ReadMoreClick(onAction, 0) }),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = MaterialTheme.colorScheme.primary
                                )
                            }
                        } else {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // This prompt shows a fixed string rather than the description
                                // itself, since the readable text is empty.
                                StyledText(
                                    text = stringResource(R.string.res_view_full_description_lxp),
                                    modifier = Modifier.padding(start = 14.dp, end = 4.dp),
                                    color = colorResource(R.color.black),
                                    maxLines = 3,
                                    textAlign = TextAlign.Start
                                )
                                StyledText(
                                    text = stringResource(R.string.res_read_more),
                                    modifier = Modifier.clickable(onClick = remember(onAction) {
                                        FullDescriptionClick(onAction, 0)
                                    }),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    } else {
                        // Non-rich descriptions use the expandable text, limited to three lines
                        // with a bold, primary-coloured read-more label.
                        ExpandableText(
                            descriptionText,
                            Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
                            remember(onAction) { DescriptionExpandEvent(onAction, 0) },
                            null,
                            TextStyle(color = Color.DarkGray),
                            null,
                            false,
                            stringResource(R.string.res_read_more),
                            3,
                            1,
                            SpanStyle(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            null,
                            null,
                            0
                        )
                    }
                }
            }
            val statusLabel = if (channelState.isPrivate) {
                stringResource(R.string.channel_private)
            } else {
                stringResource(R.string.channel_public)
            }
            val followerCount = channelState.followerCount
            // A null follower count is spoken as 0 in the status description.
            val statusDescription = stringResource(R.string.channel_status_desc, statusLabel, followerCount ?: 0)
            val privateChannelMessage = stringResource(R.string.private_channel_message)
            // mergeDescendants = true makes the whole status row one accessibility node read with
            // the combined description.
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp)
                    .semantics(mergeDescendants = true, properties = remember(statusDescription) {
                        StatusRowSemantics(statusDescription, 0)
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.clickable(onClick = remember(scope, privateChannelMessage) {
                        // Remembered against the scope and message; the handler also receives the
                        // snackbar host so the private-channel message can appear in the screen's
                        // snackbar.
                        PrivateChannelInfoClick(scope, snackbarHostState, privateChannelMessage)
                    })
                ) {
                    val visibilityLabel = if (channelState.isPrivate) {
                        stringResource(R.string.channel_private)
                    } else {
                        stringResource(R.string.channel_public)
                    }
                    Text(
                        text = visibilityLabel,
                        modifier = Modifier.padding(end = 2.dp),
                        color = colorResource(R.color.gray_text),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W300
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_info_skills),
                        contentDescription = stringResource(R.string.channel_info_icon),
                        modifier = Modifier.padding(end = 8.dp),
                        tint = colorResource(R.color.gray_text)
                    )
                }
                VerticalDivider(
                    modifier = Modifier.height(16.dp).padding(end = 8.dp),
                    thickness = 1.dp,
                    color = colorResource(R.color.gray_separator_light)
                )
                // A null or zero count shows the no-followers text; otherwise the plural resource
                // gets the count both to choose the form and as its format argument, for example 1
                // selecting the singular and 12 the plural.
                val followersText = if (followerCount != null && followerCount != 0) {
                    pluralStringResource(R.plurals.channel_followers, followerCount, followerCount)
                } else {
                    stringResource(R.string.channel_no_followers)
                }
                // Followers are clickable only when the count is above zero and followersVisible
                // is exactly true; a null flag counts as false.
                val followersClickable = followerCount != null && followerCount > 0 &&
                    channelState.followersVisible == true
                Text(
                    text = followersText,
                    modifier = Modifier.padding(end = 6.dp)
                        .clickable(
                            enabled = followersClickable,
                            onClick = remember(onAction) { FollowersClick(onAction, 0) }
                        ),
                    color = colorResource(R.color.gray_text),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500
                )
            }
            val channelTopics = channelState.topics
            // Whether the card shows depends on the state's topic list, but the names come from
            // the separate topics parameter; a null parameter gives an empty list and topics
            // without a name are dropped.
            if (channelTopics != null && !channelTopics.isEmpty()) {
                val topicNames = topics?.mapNotNull { it.name } ?: emptyList()
                ChannelTopics(topicNames, remember(onAction) { TopicsClick(onAction, 1) })
            }
            val widgetHtml = channelState.widgetHtml
            // An empty or null widget string skips the embedded HTML view.
            if (widgetHtml != null && widgetHtml.isNotEmpty()) {
                HtmlContent(
                    widgetHtml,
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    webViewClient,
                    user
                )
            }
        }
    }
}

/**
 * Body of a paged card tab: loads cards for the tab id, reports scroll state when current, and
 * shows an offline view, the card list or an empty view depending on connectivity and paging
 * state.
 */
@Composable
fun GalaxyContent(
    tabId: String,
    channelDetailViewModel: ChannelDetailViewModel,
    onSmartCardClick: ((SmartCardModel) -> Unit)?,
    uniqueId: String,
    isCurrentPage: Boolean,
    onPageContentChange: ((SmartCardModel) -> Unit)?,
    user: User
) {
    // Connectivity is checked once per recomposition, and the load effect below uses the value
    // seen when it started.
    val isOnline = LocalContext.current.isNetworkAvailable()
    // Keyed on uniqueId, so cards are loaded again only when that id changes, not when
    // connectivity changes.
    LaunchedEffect(uniqueId) {
        loadTabCards(isOnline, channelDetailViewModel, tabId)
    }
    val listState = rememberLazyListState()
    val isScrolled = remember { derivedStateOf(CardListScrollCheck(listState, 0)) }
    LaunchedEffect(isCurrentPage) {
        // Restarts when the page gains or loses current-page status, so the parent hears this
        // list's scroll state after a swipe.
        syncCardsScrollState(isCurrentPage, onPageContentChange, isScrolled)
    }
    val smartCards = channelDetailViewModel.getPagedCards(tabId).collectAsLazyPagingItems()
    // Recomputed only when the item count changes.
    val hasItems = remember(smartCards.itemCount) { smartCards.itemCount > 0 }
    val isRefreshing = smartCards.loadState.refresh is LoadState.Loading
    // Branch order matters: offline with no items shows the offline view; any items show the list;
    // a refresh still loading shows the list too, so it can show paging's loading state; otherwise
    // the empty view. Online with zero items and a finished refresh reaches the empty view.
    if (!isOnline && !hasItems) {
        LaunchedEffect(isCurrentPage) {
            // The offline view has nothing to scroll, so on becoming current the reported scroll
            // state is reset.
            resetOfflineScrollState(isCurrentPage, onPageContentChange)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            EmptyStateView(Modifier.fillMaxSize())
        }
    } else if (hasItems) {
        SmartCardCarousel(channelDetailViewModel, smartCards, listState, user, onSmartCardClick)
    } else if (isRefreshing) {
        SmartCardCarousel(channelDetailViewModel, smartCards, listState, user, onSmartCardClick)
    } else {
        LaunchedEffect(isCurrentPage) {
            // Same reset for the empty view, which has no scrollable list.
            resetEmptyScrollState(isCurrentPage, onPageContentChange)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            EmptyState(channelDetailViewModel)
        }
    }
}
