/*
 * Composes a pull-to-refresh screen body: a full-size list on a gray background built from the
 * captured view model and texts, an empty-state panel when showEmpty is set, and a one-time
 * offline toast. The constructor captures every value the list builder needs. invoke forwards
 * those values into TopicsLazyColumnBuilder and hands the result, with pullState and bottom
 * padding, to CardLayout.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import kotlin.jvm.internal.Ref

class PullRefreshContent2(
    val pullState: PullToRefreshState,
    val showEmpty: Boolean,
    val offlineFlag: MutableState<Boolean>,
    val viewModel: TopicOwner,
    val titleText: String,
    val messageText: String,
    val context: Context,
    val refreshedFlag: Ref.BooleanRef,
    val selection: ConfigKey,
    val cardKey: String,
    val cardTag: String,
    val filterState: MutableState<*>
) {

    /**
     * The scope argument is not used; the output depends only on the captured fields and the state
     * they hold.
     */
    @Composable
    operator fun invoke(scope: PullRefreshScope) {
        val modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.gray_background),
                shape = UnifiedWindowContext.RECTANGLE_SHAPE
            )

        val padding = PaddingValues(bottom = 16.dp)
        val content = TopicsLazyColumnBuilder(
            viewModel = viewModel,
            titleText = titleText,
            messageText = messageText,
            context = context,
            refreshedFlag = refreshedFlag,
            selection = selection,
            cardKey = cardKey,
            cardTag = cardTag,
            showEmpty = showEmpty,
            filterState = filterState,
            offlineFlag = offlineFlag
        )

        CardLayout(
            modifier = modifier,
            state = pullState,
            contentPadding = padding,
            content = content
        )

        // The empty-state strings and icon are only resolved while showEmpty is true, and
        // OfflineContent is allowed up to 10 lines of message.
        if (showEmpty) {
            val emptyTitle = stringResource(id = R.string.empty_recent_title_history)
            val emptyMsg = stringResource(id = R.string.no_available_cards_empty_msg)
            val emptyPainter = VectorPainterLoader.loadPainterResource(R.drawable.ic_empty_state, 0)

            OfflineContent(
                painter = emptyPainter,
                title = emptyTitle,
                message = emptyMsg,
                maxLines = 10
            )
        }

        // The flag is cleared before the toast, so one true value yields one toast; later
        // recompositions read false until the flag is set again.
        if (offlineFlag.value) {
            offlineFlag.value = false
            showToastResource(id = R.string.you_re_currently_offline, getDefaultInstance = 0)
        }

    }
}
