/*
 * Shows an icon button with the shared info icon, whose click runs an ActionRunner.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.TopBarNavigationContent(canNavigateBack: MutableState<Boolean>) {
    val onClick = remember {
        // Remembered without keys, so the runner keeps the first state object passed even if a
        // different one arrives later.
        ActionRunner(canNavigateBack, 4)
    }

    ComposeButtonUtils.iconButton(
        onClick,
        content = ComposeLambdaHolder.infoIconLambda
    )
}
