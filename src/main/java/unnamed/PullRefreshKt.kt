package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Wraps content in a box that handles pull-to-refresh gestures and draws the indicator.
 */
@Composable
fun PullRefreshBox(
    /**
     * Whether a refresh is in progress; used to control the progress indicator.
     */
    refreshing: Boolean,
    /**
     * Called when the user requests data to be refreshed.
     */
    onRefresh: () -> Unit,
    /**
     * The [Modifier] to be applied to the layout.
     */
    modifier: Modifier,
    /**
     * The pull-to-refresh state shared by the modifier and the indicator.
     */
    state: RefreshState3,
    /**
     * The alignment of the box content.
     */
    alignment: Alignment = Alignment.TopCenter,
    /**
     * The indicator drawn above the content.
     */
    indicator: @Composable BoxScope.() -> Unit = {
        RefreshStateIndicator(state, refreshing)
    },
    /**
     * When false, content can not be pulled to refresh.
     */
    isEnabled: Boolean = true,
    /**
     * The content that supports pull to refresh.
     */
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes first, and pull-to-refresh handling is chained after it. When
    // isEnabled is false, pulling does not trigger onRefresh.
    val effectiveModifier = modifier.pullToRefreshModifier(
        refreshing,
        state,
        isEnabled,
        onRefresh = onRefresh
    )
    // Content is emitted before the indicator, so the indicator draws on top of it.
    Box(modifier = effectiveModifier, contentAlignment = alignment) {
        content()
        indicator()
    }
}
