/*
 * Composable building blocks for sheet- and dialog-style screens. SectionWithTitle draws a white
 * rectangular Column holding a BottomSheetLayout followed by a vertical divider.
 * ConfirmationDialog and TitleBar both render through SectionWithTitle. ConfirmationDialog fills
 * the toolbar slot with dismiss controls, while TitleBar leaves it at the empty default.
 * ModalSheet passes its parameters on to ActionBarContent and turns maxHeight into top padding.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.IconButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars

/**
 * The content is wrapped in an IconButton, so tapping it calls action. Title and actions go to
 * BottomSheetLayout's slots. By default, insets cover the system bars on the horizontal and top
 * sides, the scroll state is remembered across recompositions, and the toolbar is empty.
 */
@Composable
fun SectionWithTitle(
    title: @Composable () -> Unit,
    action: () -> Unit,
    content: @Composable () -> Unit,
    insets: InsetsSidesFilter = InsetsSidesFilter(WindowInsets.systemBars, WindowInsetsSideConstants.horizontalAndTop),
    scrollState: ScrollState = rememberScrollState(),
    actions: @Composable () -> Unit = ToolBarEmpty,
) {
    val shape =  ShapeFactories.RECTANGLE_SHAPE
    Column(
        modifier = Modifier
            .background(
                color = Color2.white,
                shape = shape
            ),
        verticalArrangement = Alignment2.top,
        horizontalAlignment = Alignment4.start
    ) {
        // The elevation is fixed at 0f here, and the caller's insets and scroll state are passed
        // through unchanged.
        BottomSheetLayout(
            title = title,
            content = { IconButton(onClick = action) { content() } },
            actions = actions,
            elevation = 0f,
            contentInsets = insets,
            scrollState = scrollState,
        )
        // Because it comes after BottomSheetLayout in the Column, the divider is placed below it.
        // fillMaxHeight(1f) requests the full height the Column allows.
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(1f),
            thickness = 1.dp,
            color = colorResource(id = R.color.gray_separator_light)
        )
    }
}

/**
 * The title string is drawn with TextComposable, and the actions slot gets
 * BottomSheetToolBarContent, which receives onDismiss and showCloseIcon. Insets and scroll state
 * keep SectionWithTitle's defaults.
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit = ToolBarCloseIconContentAlt,
    action: () -> Unit,
    onDismiss: () -> Unit,
    showCloseIcon: Boolean,
) {
    SectionWithTitle(
        title = { TextComposable(title) },
        action = action,
        content = content,
        actions = {
            BottomSheetToolBarContent(
                onDismiss = onDismiss,
                showCloseIcon = showCloseIcon
            )
        }
    )
}

/**
 * This uses TitleText for the title and supplies no actions, so SectionWithTitle falls back to
 * ToolBarEmpty.
 */
@Composable
fun TitleBar(
    modifier: Modifier = Modifier,
    action: () -> Unit,
    content: @Composable () -> Unit = ToolBarCloseIconContent,
    title: String,
) {
    SectionWithTitle(
        title = { TitleText(title) },
        action = action,
        content = content
    )
}

@Composable
fun ModalSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    maxHeight: Float = 100f,
    sheetState: ScreenSyncRepository,
    width: Float = SheetDimensions.MAX_WIDTH,
    shape: MotionSpec = CornerShapes.rounded(16f, 16f),
    backgroundColor: Long,
    contentColor: Long = ColorSchemeProvider2.contentColorFor(backgroundColor),
    scrimAlpha: Float = 0f,
    scrimColor: Long = Color2.withAlpha(0.72F,Color2.black),
    divider: @Composable () -> Unit = DividerEmpty,
    onStateChange: (Int, Int) -> Unit = DefaultStateChange,
    textStyle: TextStyleHolder = TextStyleDefaults.DEFAULT,
    content: @Composable () -> Unit,
) {
    // The caller's modifier goes through sheetModifier first, and maxHeight is then added as top
    // padding in dp. For example, the default 100f gives 100.dp of padding above the sheet.
    ActionBarContent(
        onDismiss = onDismissRequest,
        modifier = sheetModifier(modifier).padding(top = maxHeight.dp),
        sheetState = sheetState,
        width = width,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        scrimAlpha = scrimAlpha,
        scrimColor = scrimColor,
        divider = divider,
        onStateChange = onStateChange,
        textStyle = textStyle,
        content = content
    )
}
