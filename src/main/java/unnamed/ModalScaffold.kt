@file:JvmName("ModalScaffold")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Material 3 Scaffold for the screens whose content is written as Java composable lambdas: Java
 * cannot call Scaffold by its mangled JVM name, so this takes the same ten parameters (colors as
 * their packed values, the FAB position as its int) under a plain name and hands them on.
 * Java calls it as the static ModalScaffold.Scaffold(ten arguments, composer, changed, default) and
 * passes ComposableLambda objects, so the slots take composables that return Any?.
 */
@JvmName("Scaffold")
@Composable
fun ModalScaffoldContent(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Any? = {},
    bottomBar: @Composable () -> Any? = {},
    snackbarHost: @Composable () -> Any? = {},
    floatingActionButton: @Composable () -> Any? = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Any?
) = androidx.compose.material3.Scaffold(
    modifier, { topBar() }, { bottomBar() }, { snackbarHost() }, { floatingActionButton() }, floatingActionButtonPosition,
    containerColor, contentColor, contentWindowInsets, { content(it) }
)
