/*
 * Builds a dialog from three layers. TaskTargetSheetContent opens a Dialog and limits its width to
 * between 280 and 560 dp. Inside it, TaskTargetSurface stacks the title, the text and the buttons
 * with fixed padding, and gives each part its own content color. TaskTargetSheet wraps the dismiss
 * and confirm buttons in TaskTargetColumn, which lays them out in rows that wrap.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

// ---- Constants ----

internal val SmallWidth = 280.dp

internal val LargeWidth = 560.dp

/**
 * Passed to TaskTargetColumn as topPadding, which its measure policy uses as the horizontal gap
 * between buttons in a row.
 */
internal val SmallSpacing = 8.dp

/**
 * Passed to TaskTargetColumn as bottomPadding, which becomes the vertical gap between wrapped
 * rows.
 */
internal val MediumSpacing = 12.dp

/**
 * Applies 24 dp on all four sides of the surface's column.
 */
internal val ContentPadding = PaddingValues(24.dp)

internal val SecondaryBottomPadding = PaddingValues(bottom = 16.dp)

internal val BottomPadding = PaddingValues(bottom = 16.dp)

internal val BottomPaddingLarge = PaddingValues(bottom = 24.dp)

// ---- Surface ----

@Composable
internal fun TaskTargetSurface(
    buttons: @Composable () -> Unit,
    modifier: Modifier,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    buttonContentColor: Color,
    iconContentColor: Color,
    titleContentColor: Color,
    textContentColor: Color
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        tonalElevation = tonalElevation
    ) {
        Column(modifier = Modifier.padding(ContentPadding)) {
            // LocalContentColor sets the default color for content inside title, so title text
            // takes titleContentColor without being given a color.
            CompositionLocalProvider(LocalContentColor provides titleContentColor) {
                // Puts 16 dp below the title; the text gets 24 dp below it so the buttons sit
                // further away.
                Box(modifier = Modifier.padding(BottomPadding)) { title() }
            }
            CompositionLocalProvider(LocalContentColor provides textContentColor) {
                Box(modifier = Modifier.padding(BottomPaddingLarge)) { text() }
            }
            CompositionLocalProvider(LocalContentColor provides buttonContentColor) {
                buttons()
            }
        }
    }
}

// ---- Button rows ----

/**
 * Lays its children out in end-aligned rows that wrap when the width runs out.
 */
@Composable
internal fun TaskTargetColumn(
    topPadding: Dp,
    bottomPadding: Dp,
    content: @Composable () -> Unit
) {
    // Remembered once; later spacing values do not replace the policy
    val measurePolicy = remember {
        MeasurePolicy { measurables, constraints ->
            val mainSpacing = topPadding.roundToPx()
            val crossSpacing = bottomPadding.roundToPx()
            // Minimum sizes are dropped so each child takes its preferred size, while the parent's
            // maxWidth still limits it.
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }

            val rows = mutableListOf<MutableList<Placeable>>()
            var rowWidth = 0
            // Greedy wrapping: a child joins the last row only if the row plus a gap plus the
            // child fits in maxWidth. With maxWidth 300, gap 20 and widths 120, 150, 50, the first
            // row holds 120 and 150 (width 290), and 50 starts a second row because 360 is over
            // 300.
            for (placeable in placeables) {
                val row = rows.lastOrNull()
                if (row != null && rowWidth + mainSpacing + placeable.width <= constraints.maxWidth) {
                    row.add(placeable)
                    rowWidth += mainSpacing + placeable.width
                } else {
                    rows.add(mutableListOf(placeable))
                    rowWidth = placeable.width
                }
            }

            // Works out the same widths that rowWidth tracked during wrapping, one per row, for
            // use when placing children.
            val rowWidths = rows.map { row -> row.sumOf { it.width } + mainSpacing * (row.size - 1) }
            val rowHeights = rows.map { row -> row.maxOf { it.height } }
            // With no children the width is 0, which is then raised to minWidth.
            val width = (rowWidths.maxOrNull() ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
            // coerceAtLeast(0) stops an empty layout from getting -1 gaps, which would make the
            // height negative.
            val height = (rowHeights.sum() + crossSpacing * (rows.size - 1).coerceAtLeast(0))
                .coerceIn(constraints.minHeight, constraints.maxHeight)

            layout(width, height) {
                var y = 0
                rows.forEachIndexed { index, row ->
                    var x = width - rowWidths[index]
                    row.forEach { placeable ->
                        placeable.place(x, y)
                        x += placeable.width + mainSpacing
                    }
                    // Each row is as tall as its tallest child, and shorter children sit at the
                    // row's top.
                    y += rowHeights[index] + crossSpacing
                }
            }
        }
    }
    Layout(content = content, modifier = Modifier, measurePolicy = measurePolicy)
}

// ---- Dialog ----

@Composable
internal fun TaskTargetSheet(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier,
    dismissButton: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    shape: Shape,
    containerColor: Color,
    iconContentColor: Color,
    titleContentColor: Color,
    textContentColor: Color,
    tonalElevation: Dp,
    properties: DialogProperties
) {
    TaskTargetSheetContent(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties = properties
    ) {
        TaskTargetSurface(
            buttons = {
                TaskTargetColumn(SmallSpacing, MediumSpacing) {
                    // Dismiss is emitted before confirm. When both fit on one row, confirm sits at
                    // the right edge. When they do not fit, confirm wraps onto a second row.
                    dismissButton()
                    confirmButton()
                }
            },
            modifier = Modifier,
            title = title,
            text = text,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            buttonContentColor = MaterialTheme.colorScheme.primary,
            iconContentColor = iconContentColor,
            titleContentColor = titleContentColor,
            textContentColor = textContentColor
        )
    }
}

@Composable
internal fun TaskTargetSheetContent(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    properties: DialogProperties,
    content: @Composable () -> Unit
) {
    // Dialog shows content in its own window, and onDismissRequest is called when the dialog asks
    // to be dismissed.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // propagateMinConstraints passes the 280 dp minimum on to the content, so the surface is
        // never narrower than that.
        Box(
            modifier = modifier.sizeIn(minWidth = SmallWidth, maxWidth = LargeWidth),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
