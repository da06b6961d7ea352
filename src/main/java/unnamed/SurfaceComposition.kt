package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val DefaultRadius = 16f

/**
 * Sheet content laid out in slots on a [Surface].
 *
 * @param modifier Modifier applied to the surface
 * @param topBar Top bar content
 * @param bottomBar Bottom bar content
 * @param header Header content
 * @param footer Footer content
 * @param footerPosition Position of the footer within the layout
 * @param containerColor Container color of the surface
 * @param contentColor Content color of the surface, derived from [containerColor] by default
 * @param forContent Insets that are wrapped and handed to the layout of the slots
 * @param content Main content
 */
@Suppress("ComposableParamOrder")
@Composable
fun ModalSheetContent(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit = {},
    footerPosition: Int = 2,
    containerColor: Color,
    contentColor: Color = contentColorFor(containerColor),
    forContent: SheetInsets,
    content: @Composable () -> Unit
) {
    // Rebuilt only when forContent stops being equal to the previous value, so recompositions keep
    // the same holder.
    val remappedScheme = remember(forContent) {
        ColorSchemeHolder(forContent)
    }
    // The surface supplies background and content color. Slot layout is left to ModalSheetSection.
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor
    ) {
        ModalSheetSection(
            footerPosition = footerPosition,
            topBar = topBar,
            body = content,
            header = header,
            footer = footer,
            contentInsets = remappedScheme,
            bottomBar = bottomBar
        )
    }
}

@Composable
fun ModalSheetSection(
    footerPosition: Int,
    topBar: @Composable () -> Unit,
    body: @Composable () -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    contentInsets: ContentInsets,
    bottomBar: @Composable () -> Unit
) {
    // Every slot lambda is a key, so a new lambda instance for any slot yields a new measure
    // policy.
    val measurePolicy = remember(
        contentInsets,
        header,
        footer,
        topBar,
        bottomBar,
        body,
        footerPosition
    ) {
        ScaffoldMeasurePolicy(
            header = header,
            footer = footer,
            topBar = topBar,
            bottomBar = bottomBar,
            body = body,
            contentInsets = contentInsets,
            footerPosition = footerPosition
        )
    }
    // The remembered policy is handed over as is, so it changes only when one of its keys changes.
    showItemOrDefault(
        measurePolicy = measurePolicy
    )
}
