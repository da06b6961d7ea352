package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailSearchFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card

/**
 * The search the filters refresh (ProviderLearningSearchViewModel: the filtered model goes into its state).
 */
interface SearchRefreshable {
    fun refreshSearch()
}

/**
 * The composition strategy of the channel search's ComposeView (kind 0): disposed with the view's lifecycle.
 */
class SearchContentThemeInitializer(private val fragment: ChannelDetailSearchFragment, private val kind: Int) : () -> ViewCompositionStrategy {
    override fun invoke(): ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

/**
 * The channel search's top-bar events: back leaves the search.
 */
class OnSearchChange(private val fragment: ChannelDetailSearchFragment) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        if (event == TrackingEvent.ON_BACK_PRESSED) fragment.findNavController().popBackStack()
    }
}

/**
 * A result tapped in the channel search opens the card, from the search's destination.
 */
class SearchResultLauncher(private val fragment: ChannelDetailSearchFragment, private val smartCard: SmartCardModel) : () -> Unit {
    override fun invoke() {
        SmartCardNavigation.navigateToSmartCard(
            fragment.findNavController(),
            smartCard,
            R.id.lxpChannelDetailSearchFragment,
            AmplitudeEventTracker.ScreenName.CHANNEL.value
        )
    }
}

/**
 * The search's top bar: back, the search field (typing changes the query, the keyboard's search
 * submits it) and the actions.
 */
@Composable
fun SearchToolbar(
    hint: String,
    onBack: () -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        }
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f),
            placeholder = { Text(hint) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                keyboardController?.hide()
                onSearch(query)
            })
        )
        actions()
    }
}

/**
 * One result of the channel search: the card's row; a tap hands the card on.
 */
@Composable
fun CardWrapper(
    smartCardModel: SmartCardModel,
    query: String,
    searchViewModel: ProviderLearningSearchViewModel,
    onEvent: (SmartCardModel) -> Unit
) {
    SmartCardItem(smartCardModel) { card, _, _, _ -> onEvent(card) }
}

/**
 * A surface of the given colour around the content.
 */
@Composable
fun SurfacePart(backgroundColor: Color, content: @Composable () -> Unit) {
    Surface(color = backgroundColor, content = content)
}

/**
 * Tabs named by the map's keys; the selected tab's screen below them. A tap reports the tab's index.
 */
@Composable
fun ScreensPager(
    modifier: Modifier,
    screensMap: Map<String, @Composable () -> Unit>,
    horizontalSpacing: Dp,
    selectedColum: Int,
    selectedColumnFun: (Int) -> Unit,
    indicator: @Composable (List<TabPosition>) -> Unit
) {
    val titles = screensMap.keys.toList()
    if (titles.isEmpty()) return
    val selected = selectedColum.coerceIn(0, titles.size - 1)
    Column {
        TabRow(selectedTabIndex = selected, modifier = modifier, indicator = indicator) {
            titles.forEachIndexed { index, title ->
                Tab(selected = index == selected, onClick = { selectedColumnFun(index) }, text = { Text(title) })
            }
        }
        screensMap.getValue(titles[selected])()
    }
}

/**
 * Orders cards as the recommended ids are ordered (ids without their ECL- prefix); a card whose id
 * is not listed goes last.
 */
class CardOrderComparator(private val orderedIds: List<String>) : Comparator<Card> {
    override fun compare(first: Card, second: Card): Int = compareValues(position(first), position(second))

    private fun position(card: Card): Int {
        val index = orderedIds.indexOf(card.eclId?.replace("ECL-", "") ?: card.id.replace("ECL-", ""))
        return if (index < 0) Int.MAX_VALUE else index
    }
}
