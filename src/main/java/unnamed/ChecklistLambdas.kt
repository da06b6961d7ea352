/*
 * Holds composable lambdas for slots and lazy-list items: an empty slot, a back-arrow icon with a
 * localized description, per-item placeholder and spacer content, and a centered loading-more
 * progress indicator.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import androidx.compose.material3.Icon

object ChecklistLambdas {

    val emptyContent: @Composable () -> Unit = {}

    val backButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = AutoMirroredIcons.autoMirroredArrowBack(),
            contentDescription = stringResource(R.string.back)
        )
    }

    /**
     * The item index is ignored, so every index renders the same placeholder; the spacer below
     * ignores it too.
     */
    val itemPlaceholder: @Composable LazyItemScope.(Int) -> Unit = {
        ItemPlaceholderContent(
            modifier = null
        )
    }

    val itemSpacer: @Composable LazyItemScope.(Int) -> Unit = {
        SpacerContent(
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }

    val loadingMoreItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val contentDesc = stringResource(R.string.loading_more_feeds)
            val modifier = Modifier
                .align(Alignment.Center)
                .size(32.dp)
            // Keyed on the localized description, so the StringActionLambda is rebuilt only when
            // that string changes, not on every recomposition.
            val properties = remember(contentDesc) { StringActionLambda(contentDesc, 0) }
            // The centered 32dp modifier is combined with that object through
            // ClickableModifier.semantics, and only the resulting modifier m reaches the progress
            // indicator.
            val m = ClickableModifier.semantics(modifier, false, properties)
            ContentComposables.progressIndicator(
                3,
                1,
                384,
                8,
                LocalThemeColors.current.progressColor,
                0L,
                m
            )
        }
    }
}
