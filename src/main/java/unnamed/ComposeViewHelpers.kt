/*
 * Holds composable helpers. hostContent keeps a WindowComposeView alive alongside the calling
 * composition, creates its composition once and pushes new parameters after each recomposition.
 * styledBox is a thin Layout wrapper.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

object ComposeViewHelpers {

    /**
     * Hosts [content] in a [WindowComposeView] that is created once per view and density
     * and kept in sync with the current parameters.
     */
    @Composable
    fun hostContent(
        callback: () -> Unit,
        stateHolder: ContentStateHolder,
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        val parent = rememberCompositionContext()
        val currentContent by rememberUpdatedState(content)

        // rememberSaveable keeps one UUID for this call site across recompositions and saved-state
        // restoration, so a recreated host keeps the same id.
        val uuid = rememberSaveable { UUID.randomUUID() }
        // Only a new view or density rebuilds the host. Changes to layout direction, callback and
        // state holder reach the existing host through updateParameters.
        val host = remember(view, density) {
            WindowComposeView(callback, stateHolder, view, layoutDirection, density, uuid).also {
                it.contentView.setParentCompositionContext(parent)
                // Reading through rememberUpdatedState lets the host show the latest content
                // lambda without being rebuilt.
                it.contentView.content = { currentContent() }
                it.contentView.shouldCreateComposition = true
                it.contentView.createComposition()
            }
        }
        // When the host is replaced or leaves composition, the old one is disposed.
        DisposableEffect(host) {
            onDispose { host.dispose() }
        }
        SideEffect {
            host.updateParameters(callback, stateHolder, layoutDirection)
        }
    }

    /**
     * Lays out [content] with [StyledBoxMeasurePolicy].
     */
    @Composable
    fun styledBox(
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        Layout(
            content = content,
            modifier = modifier,
            measurePolicy = StyledBoxMeasurePolicy
        )
    }
}
