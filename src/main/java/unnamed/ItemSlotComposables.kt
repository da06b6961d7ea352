package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item showing a centered 24dp progress spinner.
 *
 * Reads the app colors from the current composition.
 */
internal val itemContent: @Composable LazyItemScope.() -> Unit = { ItemLayoutContent.instance(this) }

/**
 * Hint text prompting the user to add a comment.
 *
 * Reads the app colors from the current composition.
 */
internal val addCommentHintContent: @Composable () -> Unit = { AddCommentHintContent.instance() }
