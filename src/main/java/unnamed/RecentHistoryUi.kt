/*
 * Shows the search screen's recent history as a lazy list with a "recently searched" section of
 * past queries and a "recently opened" section of past entities, each with its own header.
 * RecentHistoryList reads the view model's history state and picks a loading, empty or list view.
 * The two headers share one dialog flag owned by the list. The confirmation dialog shown from that
 * flag calls clearHistory. Tapping a query re-runs it through the view model, while tapping an
 * opened entry hands a minimal SmartCardModel to the caller's callback.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean

object RecentHistoryUi {

    /**
     * When the network check passes, shows the empty-history artwork and text; otherwise falls
     * back to OfflineEmptyState, so the offline screen takes priority over the "nothing here yet"
     * message.
     */
    @Composable
    fun EmptyHistoryState() {
        val context = LocalContext.current

        if (context.isNetworkAvailable()) {
            OfflineEmptyStateComposables.OfflineContent(
                title = stringResource(R.string.empty_recent_title_history),
                description = stringResource(R.string.res_try_searching_for_content_channel_skill),
                image = painterResource(R.drawable.ic_empty_recent_history),
            )
        } else {
            OfflineEmptyStateComposables.OfflineEmptyState()
        }
    }

    /**
     * itemClickCallBack receives only recently-opened taps; recently-searched taps go straight to
     * the view model instead of through the caller.
     */
    @Composable
    fun RecentHistoryList(
        viewModel: SearchViewModel,
        itemClickCallBack: (SmartCardModel, isPlan: Boolean, detailEnable: Boolean, viewCard: Boolean) -> Unit
    ) {
        val context = LocalContext.current
        // Owned here rather than in a header, so whichever header shows "Clear All" raises the
        // same dialog, and the dialog outlives recompositions of the list items.
        val showDialog = remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
            val state by viewModel.historyState.collectAsState()
            // A null state, or any status not listed below, renders nothing inside the column;
            // ERROR reuses the empty view rather than showing an error message.
            when (state?.status) {
                ResultStatus.SUCCESS -> {
                    val history = state?.data
                    val recentlySearched = history?.recentlySearched
                    val recentlyOpened =history?.recentlyOpened
                    // Empty history means both lists are null or empty; if only one has entries,
                    // only that section and its header appear.
                    if (recentlySearched.isNullOrEmpty() && recentlyOpened.isNullOrEmpty()) {
                        RecentHistoryUi.EmptyHistoryState()
                    } else {
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            if (!recentlySearched.isNullOrEmpty()) {
                                item {
                                    RecentlySearchedHeader(showDialog = showDialog)
                                }
                                // Each row gets the whole list plus its index, not just the item,
                                // so it can tell whether it is last and skip its divider.
                                itemsIndexed(recentlySearched) { index, _ ->
                                    RecentlySearchedItems(
                                        list = recentlySearched,
                                        index = index,
                                        viewModel = viewModel,
                                        context = context
                                    )
                                }
                            }
                            if (!recentlyOpened.isNullOrEmpty()) {
                                item {
                                    RecentlyOpenedHeader(
                                        recentlySearched = recentlySearched,
                                        showDialog = showDialog
                                    )
                                }
                                itemsIndexed(recentlyOpened){ index, _ ->
                                    RecentlyOpenedItems(
                                        list = recentlyOpened,
                                        index = index,
                                        onItemClick = itemClickCallBack
                                    )
                                }
                            }

                        }
                    }
                }
                ResultStatus.LOADING -> {
                    LoadingIndicator(color = Color.Transparent)
                }

                ResultStatus.ERROR -> {
                    RecentHistoryUi.EmptyHistoryState()
                }

                else -> Unit
            }
        }

       // Drawn after the column, so it depends only on the shared flag and not on which status
       // branch ran; OK clears first and then hides, while Cancel only hides.
       if (showDialog.value) {
           ConfirmationDialog(
               title = stringResource(R.string.res_attention),
               message = stringResource(R.string.res_clear_history_msg),
               confirmButtonText = stringResource(R.string.alert_ok),
               noButtonText = stringResource(R.string.cancel),
               yesCallback = {
                   viewModel.clearHistory()
                   showDialog.value = false
               },
               noCallback = {
                   showDialog.value = false
               }
           )
       }
    }

    /**
     * Decorative leading icon used by both row types; it has no content description and is tinted
     * black with SrcIn, so only the drawable's shape is kept.
     */
    @Composable
    fun HistoryIcon() {
        Image(
            painter = painterResource(R.drawable.ic_history),
            contentDescription = null,
            modifier = Modifier.padding(start = 5.dp).size(22.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.black), BlendMode.SrcIn)
        )
    }

    /**
     * Passing null for onClearAll leaves only the title, which is how the opened header hides its
     * button when the searched header already has one.
     */
    @Composable
    fun SectionHeader(title: String, onClearAll: (() -> Unit)?) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp
            )
            if (onClearAll != null) {
                val context = LocalContext.current
                // The wrapper lambda is rebuilt when onClearAll or context changes, so a new
                // callback from the caller is not lost behind a stale remembered one.
                val onClearAllClick = remember(context, onClearAll) {
                    { onClearAll() }
                }
                TextButton(
                    onClick = onClearAllClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                    contentPadding = PaddingValues(2.dp)
                ) {
                    Text(text = "Clear All")
                }
            }
        }

    }

    @Composable
    fun RecentlySearchedHeader(showDialog: MutableState<Boolean>) {
        val title = stringResource(R.string.recently_searched)
        // Remembered without keys; that still works because it captures the MutableState object
        // itself, which the caller keeps across recompositions.
        val onClearAllClick = remember {
            { showDialog.value = true }
        }
        SectionHeader(title = title, onClearAll = onClearAllClick)
    }



    @Composable
    fun RecentlyOpenedHeader(
        recentlySearched: List<LxpGlobalSearchHistoryBean.RecentlySearched>?,
        showDialog: MutableState<Boolean>
    ) {
        val title = stringResource(R.string.recently_opened)
        // Clearing is offered here only when there is no recently-searched header carrying it
        val onClearAllClick = if (recentlySearched.isNullOrEmpty()) {
            remember {
                { showDialog.value = true }
            }
        } else {
            null
        }
        SectionHeader(title = title, onClearAll = onClearAllClick)
        // The extra gap separates this header from the last searched row above it; with no
        // searched section, the header starts at the top with no gap.
        if (!recentlySearched.isNullOrEmpty()) {
            Spacer(modifier = Modifier.padding(top = 6.dp))
        }
    }

    @Composable
    fun RecentlySearchedItems(
        list: List<LxpGlobalSearchHistoryBean.RecentlySearched>,
        index: Int,
        viewModel: SearchViewModel,
        context: Context
    ) {

        val item = list[index]
        // When auto-suggest is turned off, the row is still drawn but does not respond to taps.
        val isEnabled = viewModel.isAutoSuggestEnabled

        val onClick = remember(index, context, item, viewModel) {
            {
                // A null query is sent as an empty string; the flags mark this as a search started
                // from recent history rather than from typing.
                viewModel.applySearch(item.query ?: "", forSearch = true, isSearchRequested = true, isRecentSearch = true, isFilterAction = true)
            }
        }

        Row(
            modifier = Modifier.clickable(enabled = isEnabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HistoryIcon()
            Spacer(modifier = Modifier.padding(end = 12.dp))
            Text(
                text = item.query ?: "",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.black),
                maxLines = 2,
                lineHeight = 21.sp
            )
            // No request removes one entry (the history service gets, adds and clears), so there is
            // no remove button.
        }

        // Draws a divider between rows but not after the last one. For a list of 3, indices 0 and
        // 1 get a divider and index 2 does not.
        if (index != list.size - 1) {
            HorizontalDivider(
                color = colorResource(R.color.gray_separator_light)
            )
        }
    }

    @Composable
    fun RecentlyOpenedItems(
        list: List<LxpGlobalSearchHistoryBean.RecentlyOpened>,
        index: Int,
        onItemClick: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit,

        ) {
        val item = list[index]
        // Matching ignores case: "CARD" and "card" both lower to "card" and count as a card. A
        // null entityClass leaves cardType null, so isCard is false.
        val cardType = item.entityClass?.lowercase()
        val isCard = cardType == "Card".lowercase()

        val onClick = remember(item, onItemClick, isCard) {
            {
                // The model is built fresh on each click and carries only the entity id, so a card's
                // details are fetched before it opens (detailEnable = isCard); a channel opens by id.
                val model = SmartCardModel(smartCardId = item.entityId.orEmpty())
                // The arguments are, in order, isPlan, which is always false here, then
                // detailEnable and viewCard, which are both set to isCard.
                onItemClick(
                    model,
                    false,
                    isCard,
                    isCard
                )
            }
        }

        // Unlike the searched rows, opened rows span the full width, are always clickable, use
        // vertical padding instead of dividers between entries, and have no enabled check.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable(onClick = onClick)
                .padding(top = 16.dp, bottom = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HistoryIcon()
            Spacer(modifier = Modifier.padding(end = 12.dp))
            Column {
                Text(
                    text = item.name ?: "",
                    color = colorResource(R.color.black),
                    maxLines = 2,
                    lineHeight = 21.sp
                )
                Spacer(modifier = Modifier.padding(top = 4.dp))
                // The italic type line is left out entirely when entityClass is null. When
                // capitalize returns null, the HTML-stripped raw class name is shown instead.
                item.entityClass?.let { entityClass ->
                    val formatted = TextFormatUtils.capitalize(entityClass)
                       ?: TextFormatUtils.stripHtml(entityClass)
                    Text(
                        text = formatted,
                        fontStyle = FontStyle.Italic,
                        color = colorResource(R.color.color_auto_suggestion_training_type_light_gray),
                        maxLines = 1,
                        lineHeight = 19.sp
                    )
                }
            }
        }
    }
}
