/*
 * Compose UI for searching within one provider's content, with shared pieces: an empty
 * recent-history state, a paged smart-card list, a searchability check and a back-button header
 * for detail screens. showProviderSearch writes the provider id and type into the view model's
 * search parameters and collects the paged results and several state flows. From those it chooses
 * a no-results view, an empty-history view or ProviderSearchResults. Typing goes only to
 * updateSearchText, and the keyboard's Search action runs the search. Each time showDefaultContent
 * becomes true, the paged items are refreshed or retried.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.update
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text

/**
 * Offline-style placeholder that showProviderSearch draws when search is active but no items are
 * loaded; the image size is given as a plain Float of 32.
 */
@Composable
fun showRecentHistoryEmpty(modifier: Modifier) {
    OfflineEmptyStateComposables.OfflineContent(
        modifier = modifier,
        title = stringResource(R.string.empty_recent_title_history),
        description = stringResource(R.string.search_empty_desc),
        image = painterResource(R.drawable.ic_empty_recent_history),
        imageSize = 32f
    )
}

/**
 * Reading feedItems[index] is what lets Paging load further pages as the list scrolls. A null at
 * an index, meaning the item is not loaded yet, is skipped, so those rows stay empty until their
 * data arrives.
 */
@Composable
fun showFeedList(
    feedItems: LazyPagingItems<SmartCardModel>,
    onItemClick: (model: SmartCardModel) -> Unit,
    user: User
) {
    LazyColumn(
        contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
    ) {
        items(feedItems.itemCount, itemContent = { index ->
            feedItems[index]?.let { data ->
                SmartCardItem(
                    smartCardUiModel = data,
                    user = user,
                    onClick = {
                        onItemClick.invoke(it)
                    }
                )
            }
        })
    }
}

@Composable
fun showProviderSearch(viewModel: ContentSearchViewModel, navigation: ItemRenderer, providerId: String, providerType: String) {
    val context = LocalContext.current

    // Keyed on provider id and type, so the parameters are set on first composition and again only
    // when either changes, not on every recomposition. update replaces the whole SearchParams, and
    // its other fields take their defaults.
    LaunchedEffect(providerId, providerType) {
        viewModel.searchParams.update {
            SearchParams(
                providerIds = providerId,
                contentType = providerType
            )
        }
    }

    // itemCount and loadState read from these items below recompose the screen as pages arrive or
    // loads change state.
    val feedItems = viewModel.searchResults.collectAsLazyPagingItems()
    // These plain .value reads recompose the screen whenever the text, the active flag or the
    // progress flag changes.
    val searchText = viewModel.searchTextState.collectAsState().value
    val isSearchActive = viewModel.searchActive.collectAsState().value
    val showSearchProgress = viewModel.showSearchProgress.collectAsState().value
    val showDefaultContent by viewModel.showDefaultContent.collectAsState()
    // Runs each time showDefaultContent changes. With no items it refreshes from scratch; with
    // items already present it calls retry, which only repeats loads that failed, so the shown
    // items stay.
    LaunchedEffect(showDefaultContent) {
        if (showDefaultContent == true) {
            if (feedItems.itemCount == 0) {
                feedItems.refresh()
            } else {
                feedItems.retry()
            }
        }
    }

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .background(color = Color.White)
            ) {
                Row(
                    modifier = Modifier
                        .padding(18.dp)
                        .background(color = Color.White),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_back_grey_24dp),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { navigation.onBack() },
                        colorFilter = ColorFilter.tint(Color.DarkGray)
                    )

                    // A Spacer with only end padding still takes 10.dp of width, which is the gap
                    // between the arrow and the field.
                    Spacer(
                        modifier = Modifier.padding(end = 10.dp)
                    )

                    // Can be null when no software keyboard controller is available, hence the
                    // safe call in onSearch.
                    val keyboardController = LocalSoftwareKeyboardController.current

                    val onSearchTextChange = { text: String ->
                        viewModel.updateSearchText(text)
                    }

                    // The field shows searchText from the view model, and keystrokes only update
                    // that text. A search runs only from the keyboard's Search action, which first
                    // hides the keyboard and then passes the context and the text read in this
                    // composition.
                    SearchInputField(
                        modifier = Modifier,
                        searchText = searchText,
                        searchHint = stringResource(R.string.search_provider_recommendations_hint),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            keyboardController?.hide()
                            viewModel.search(context, searchText)
                        }),
                        onSearchTextChange = onSearchTextChange
                    )
                }

                Divider(
                    thickness = 1.dp,
                    color = colorResource(R.color.color_notification_item_border)
                )
                // The string is read outside the semantics block because stringResource is
                // composable and that block is not.
                if (showSearchProgress) {
                    val progressTextDesc = stringResource(R.string.res_progress)
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics {
                                contentDescription = progressTextDesc
                            },
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        },
        contentWindowInsets = WindowInsets.ime
    ) { paddingValues ->
        if (showDefaultContent == false && feedItems.itemCount == 0) {
            // The branches are checked in order. No default content and no items gives this view
            // even while search is active: for example, showDefaultContent false with itemCount 0
            // lands here.
            NoResultsContent(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            )
            // Called during composition rather than in an effect, so it runs on every
            // recomposition that takes this branch, hiding the spinner once an empty outcome is
            // drawn.
            viewModel.setProgressVisible(false)
        } else if (isSearchActive && feedItems.itemCount == 0) {
            // Reached only when default content is shown or unknown, search is active and nothing
            // is loaded.
            showRecentHistoryEmpty(
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            )
            // Hides the spinner on every recomposition through this branch, as in the no-results
            // case.
            viewModel.setProgressVisible(false)
        } else if (feedItems.loadState.isIdle && feedItems.itemCount != 0) {
            // The loaded results (nothing else of the screen is in reach here).
            Surface(color = colorResource(R.color.gray_background)) {
                ProviderSearchResults(
                    paddingValues = paddingValues,
                    feedItems = feedItems,
                    viewModel = viewModel,
                    context = context,
                    navigation = navigation,
                    searchText = searchText,
                    showDefaultContent = showDefaultContent
                )
            }
        } else {
            Surface(color = colorResource(R.color.gray_background)) {
                // Same call as the idle branch. This branch is reached while a load runs or has
                // failed, or when idle with zero items and search inactive: for example,
                // showDefaultContent true, isSearchActive false and itemCount 0 with an idle load
                // state.
                ProviderSearchResults(
                    paddingValues = paddingValues,
                    feedItems = feedItems,
                    viewModel = viewModel,
                    context = context,
                    navigation = navigation,
                    searchText = searchText,
                    showDefaultContent = showDefaultContent
                )
            }
        }
    }
}

/**
 * True only while a refresh load is running and the text has at least two characters. For example,
 * "ab" during Loading gives true, while "a", or any text when not loading, gives false.
 */
fun isSearchable(feedItems: LazyPagingItems<SmartCardModel>, searchText: String): Boolean =
    feedItems.loadState.refresh is LoadState.Loading && searchText.length >= 2

/**
 * The detail screens' header (pathway, journey, journey section): back, the title, and an action
 * on the right when skipBtnVisible. Java content lambdas call it as SearchScreensKt.ScreenWithBackHeader
 * with the composer, the changed flags and the defaults mask.
 */
@Composable
fun ScreenWithBackHeader(
    onBack: () -> Unit,
    title: String? = "",
    backContentDescription: String? = null,
    skipBtnVisible: Boolean = false,
    onSkipClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // weight(1f) on the title takes all leftover width, which pushes content and the action button
    // to the right edge.
    Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            // When no description is given, the shared back string is used.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = backContentDescription ?: stringResource(R.string.back))
        }
        // title defaults to an empty string, and orEmpty also turns an explicit null into empty
        // text.
        Text(title.orEmpty(), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
        content?.invoke()
        // Both conditions are needed: skipBtnVisible true with a null onSkipClick shows no button.
        // The button uses the refresh icon and the pathway_refresh label.
        if (skipBtnVisible && onSkipClick != null) {
            IconButton(onClick = onSkipClick) {
                Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.pathway_refresh))
            }
        }
    }
}
