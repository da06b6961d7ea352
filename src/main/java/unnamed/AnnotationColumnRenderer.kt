/*
 * Renders one topic of a lazy list, chosen by index. It reads the view model's results map and
 * filter as Compose state and asks the view model to fetch the topic once a filter id exists and
 * the topic has no entry. A header row and a horizontal row of cards are drawn only for a
 * successful carousel result with at least one card. Each topic that draws cards sets the shared
 * expandedFlag.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.galaxyConfigurations.Topic
import com.zalnovik.learning.repositories.lxp.ProviderDetailCarouselData
import kotlin.jvm.internal.Ref

/**
 * One topic of the provider detail: its carousel of the provider's cards for the topic, loaded when
 * the topic first shows. The title row opens the topic's "view all"; a topic whose search failed or
 * found nothing shows nothing.
 */
class AnnotationColumnRenderer(
    private val items: List<Topic>,
    private val context: Context,
    private val state: LearningProvidersViewModel,
    private val expandedFlag: Ref.BooleanRef,
    private val callbacks: ItemRenderer,
    private val providerId: String,
    private val providerType: String,
    private val isFetching: Boolean,
    private val isRefreshTriggered: MutableState<Boolean>,
    private val networkFlag: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this throws.
        val topic = items[index]
        // collectAsState makes this item recompose whenever the results map or the filter changes.
        val results = state._providerState.collectAsState().value
        val filter = state.filterState.collectAsState().value
        // Stays null until the topic has an entry, which sends it to the placeholder branch below.
        val resource = results[topic]
        // The topic is fetched once the provider is known and while it has no result yet.
        LaunchedEffect(topic, filter.id) {
            // Reads the state's current value rather than the captured results, so a result that
            // arrived after this composition does not cause a second fetch. Without a filter id
            // nothing is fetched and the placeholder stays.
            if (filter.id != null && state._providerState.value[topic] == null) {
                state.fetchTopicProviders(topic)
            }
        }
        when (resource?.status) {
            ResultStatus.SUCCESS -> {
                // Any other data shape, or an empty item list, draws nothing for this topic.
                val data = resource.data as? ProviderDetailCarouselData.FeedItemUiModelValue
                if (data != null && data.items.isNotEmpty()) {
                    // Set by every topic that draws cards and never cleared here, so once true it
                    // stays true while the other topics render.
                    expandedFlag.element = true
                    val onTopic = TopicLabelAction(topic, context, callbacks, providerId, providerType, resource, networkFlag)
                    Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable { onTopic.invoke() }
                                .padding(horizontal = 24.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = topic.topicLabel.orEmpty(),
                                modifier = Modifier.weight(1f),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                color = Color.Black
                            )
                            // Shows the result's totalCount, not the size of data.items, next to
                            // the view-all label.
                            Text(text = stringResource(R.string.view_all) + " (${data.totalCount})", fontSize = 14.sp)
                        }
                        // Keyed on context and callbacks, so all cards share one click handler,
                        // kept across recompositions until either key changes.
                        val onClick = remember(context, callbacks) { SmartCardClickHandler(context, callbacks) }
                        LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
                            items(data.items) { card ->
                                Column(Modifier.width(300.dp)) {
                                    SmartCardItem(user = state.user, smartCardUiModel = card, onClick = onClick)
                                }
                            }
                        }
                    }
                }
            }
            // A failed fetch leaves the topic blank. A missing entry, or any status other than
            // success or error, shows the placeholder.
            ResultStatus.ERROR -> {}
            // Not fetched yet or loading
            else -> LoadingPlaceholder()
        }
    }
}
