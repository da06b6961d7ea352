/*
 * Builds the share-check-in screen in Compose: a search box whose typed text is written into the
 * view model's searchInput, a results area that switches on the view model's uiState, and a share
 * button enabled only while searchResults is not empty. Each participant row holds a switch,
 * seeded from whether the user's id is already in searchResults, and hands its toggles to
 * CheckInsUserUpdater. Labels come from the view model's localization map by key; a missing label
 * becomes empty text, or no header in the suggested case.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * Composables for sharing a check-in: user search, selection and share. (ShareCheckInViewModel is
 * CheckInsSearchViewModel; its AddUserUiState is CheckInsSearchViewModel.SearchState.)
 */
object ShareCheckInScreens {

    /**
     * Stacks the search box, the results and the share button in one column, with the given
     * nested-scroll connection attached to the whole column so it takes part in scrolling from the
     * list inside.
     */
    @JvmStatic
    @Composable
    fun ShareCheckInScreen(
        viewModel: CheckInsSearchViewModel,
        time: Int,
        nestedScrollInterop: NestedScrollConnection,
        navigateToShareCheckIn: () -> Unit,
    ) {
        Column(
            modifier = Modifier.nestedScroll(nestedScrollInterop).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Search field; the search panel and the share button share the same horizontal inset.
            Box(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A missing localization, items map or key gives an empty placeholder rather than
                // null.
                val label = viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ParticipantPage.SharedPanel.employeeSearchTextBoxPlaceholder") ?: ""
                // The handler is rebuilt only when the viewModel instance changes.
                val onSearch = remember(viewModel) { { text: String -> viewModel.searchInput.value = text } }
                searchBar(label, onSearch)
            }
            // Weight 1 gives the results all height left over by the search box and the 48dp
            // button, so the button stays at the bottom.
            ShareCheckInResults(viewModel, Modifier.weight(1f))
            PrimaryShareButton(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .padding(horizontal = 24.dp, vertical = 12.dp)
                    .height(48.dp),
                viewModel,
                time,
                navigateToShareCheckIn
            )
        }
    }

    @Composable
    fun PrimaryShareButton(
        modifier: Modifier,
        viewModel: CheckInsSearchViewModel,
        time: Int,
        navigateToShareCheckIn: () -> Unit,
    ) {
        // Collecting searchResults as state makes the button recompose whenever the selection
        // gains its first user or loses its last.
        val hasSelection = viewModel.searchResults.collectAsState().value.isNotEmpty()
        // The action is rebuilt when the selection flag, view model or callback changes, so
        // ConversationSendAction never holds a stale flag.
        val onClick = remember(hasSelection, viewModel, navigateToShareCheckIn) {
            ConversationSendAction(hasSelection, viewModel, navigateToShareCheckIn)
        }
        ButtonComposables.ActionButton(onClick, modifier, hasSelection, true) {
            val label = viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CurrentConversation.MobileControls.shareCheckInLabel")
            // A null label or a null localizedString result shows empty text, and a long label is
            // cut to one line with an ellipsis.
            Text(
                localizedString(label) ?: "",
                fontSize = 16.sp,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    @Composable
    fun ParticipantRow(
        model: CheckInsUserModel,
        viewModel: CheckInsSearchViewModel,
    ) {
        // Seeded once from searchResults and remembered without keys, so later changes to
        // searchResults do not reset this switch state.
        val checkedState = remember {
            mutableStateOf(viewModel.searchResults.value.any { it.id == model.id })
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.gray_background), RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The handler is rebuilt per view model and model, and it receives the same
                // checkedState that the Switch below reads.
                val onChecked = remember(viewModel, model) { CheckInsUserUpdater(viewModel, model, checkedState) }
                Switch(checkedState.value, onChecked, Modifier.padding(start = 24.dp))
                // A user without a pictureUrl passes null to showBannerImage; otherwise the URL is
                // built with the user's portal.
                val profilePicUrl = model.pictureUrl?.let { PictureUrlUtils.buildPictureUrl(it, viewModel.user.portal) }
                showBannerImage(
                    Modifier.padding(16.dp).size(40.dp),
                    model.firstName,
                    model.lastName,
                    profilePicUrl,
                    viewModel.imageLoader
                )
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Null names become empty strings, so a user with only a last name of Smith
                    // shows " Smith" with a leading space.
                    Text(
                        model.firstName.orEmpty() + " " + model.lastName.orEmpty(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 21.sp
                    )
                    val position = model.position
                    // A null or empty position drops the second line, leaving the bold name alone.
                    if (!position.isNullOrEmpty()) {
                        Text(
                            position,
                            color = colorResource(R.color.color_search_text_modern),
                            fontSize = 12.sp,
                            lineHeight = 18.sp
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun ShareCheckInResults(
        viewModel: CheckInsSearchViewModel,
        modifier: Modifier,
    ) {
        // Each new uiState value recomposes this column and picks one of the three branches below.
        val state = viewModel.uiState.collectAsState().value
        Column(
            modifier = modifier
                .background(colorResource(R.color.gray_background), RectangleShape)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (state) {
                is CheckInsSearchViewModel.SearchState.Error -> {
                    val context = LocalContext.current as Context
                    // Network availability is read while composing, so an error while offline
                    // shows the offline texts and any other error shows the generic ones.
                    if (!context.isNetworkAvailable()) {
                        OfflineEmptyStateComposables.OfflineContent(
                            title = stringResource(R.string.res_offline_title),
                            description = stringResource(R.string.res_offline_desc),
                            image = painterResource(R.drawable.ic_offline_shadow)
                        )
                    } else {
                        OfflineEmptyStateComposables.OfflineContent(
                            title = stringResource(R.string.login_something_went_wrong),
                            description = stringResource(R.string.data_error),
                            image = painterResource(R.drawable.ic_error_traingle)
                        )
                    }
                }

                is CheckInsSearchViewModel.SearchState.Loading -> {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                    // While loading, the header already reflects the pending search text; with no
                    // text the suggested header appears, or nothing if its label is missing.
                    if (state.searchInput.isNotEmpty()) {
                        ListHeader(searchedHeader(viewModel, state.searchInput))
                    } else {
                        suggestedHeader(viewModel)?.let { ListHeader(it) }
                    }
                }

                is CheckInsSearchViewModel.SearchState.Success -> {
                    val searchList = state.searchList
                    if (state.searchInput.isNotEmpty()) {
                        // An empty list counts as "no matches" only when text was typed; with no
                        // text, an empty suggested list shows just the header.
                        if (searchList.isEmpty()) {
                            OfflineEmptyStateComposables.OfflineContent(
                                title = stringResource(R.string.share_checkin_empty_search_title),
                                description = stringResource(R.string.share_checkin_empty_search_description),
                                image = painterResource(R.drawable.ic_empty_recent_history)
                            )
                        } else {
                            ListHeader(searchedHeader(viewModel, state.searchInput))
                            SearchResultsList(searchList, viewModel)
                        }
                    } else {
                        suggestedHeader(viewModel)?.let { ListHeader(it) }
                        SearchResultsList(searchList, viewModel)
                    }
                }
            }
        }
    }

    /** "Results for <input>" (the localized format, filled with the search text; empty without it). */
    private fun searchedHeader(viewModel: CheckInsSearchViewModel, searchInput: String): String =
        localizedString(
            viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")
                ?.let { TextFormatUtils.capitalize(it) }
        )?.let { String.format(it, searchInput) } ?: ""

    /**
     * Same lookup and capitalization as searchedHeader but with no format argument; it returns
     * null when the localization, the key or localizedString yields nothing, and callers then omit
     * the header.
     */
    private fun suggestedHeader(viewModel: CheckInsSearchViewModel): String? =
        localizedString(
            viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")
                ?.let { TextFormatUtils.capitalize(it) }
        )

    @Composable
    private fun ListHeader(text: String) {
        Text(
            text,
            Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @Composable
    fun SearchResultsList(
        searchList: List<CheckInsUserModel>,
        viewModel: CheckInsSearchViewModel,
    ) {
        // Items get no key, so each row is identified by position: if a new search puts user B
        // where user A was at index 0, B's row keeps the checkedState remembered for A.
        LazyColumn {
            items(searchList) { ParticipantRow(it, viewModel) }
        }
    }
}
