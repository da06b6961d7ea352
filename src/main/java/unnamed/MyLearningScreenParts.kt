package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * The pieces MyLearningScreen draws with that no file of the tree holds, written from its calls.
 */

/** Verbose logging of the screens' paging (Timber). */
object HandlerLog {
    fun verbose(message: String) = Timber.v(message)
}

/** The header bars' common modifier: the full width. */
fun Modifier.appBarModifier(): Modifier = fillMaxWidth()

/**
 * A bar that collapses (moves up and out) as [scrollBehavior]'s state takes the list's scroll, and comes back with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    windowInsets: WindowInsets,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier.windowInsetsPadding(windowInsets).clipToBounds()) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
        val height = placeables.maxOfOrNull { it.height } ?: 0
        val state = scrollBehavior.state
        if (state.heightOffsetLimit != -height.toFloat()) state.heightOffsetLimit = -height.toFloat()
        val shown = (height + state.heightOffset).roundToInt().coerceIn(0, height)
        layout(constraints.maxWidth, shown) {
            placeables.forEach { it.placeRelative(0, shown - height) }
        }
    }
}

/** The search field of the screens' headers. */
object SearchComponents {
    @Composable
    fun textField(
        modifier: Modifier = Modifier,
        value: String,
        placeholder: String,
        keyboardActions: KeyboardActions,
        keyboardOptions: KeyboardOptions,
        onValueChange: (String) -> Unit,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            // The placeholder also names the field for accessibility services.
            modifier = modifier.fillMaxWidth().semantics { contentDescription = placeholder },
            placeholder = { Text(placeholder) },
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions
        )
    }
}

/** The filter sheet's button icon: its "applied" form while filters are applied. */
@Composable
fun FilterIcon(isFilterApplied: Boolean) {
    Icon(
        painterResource(if (isFilterApplied) R.drawable.goal_filter_menu_applied else R.drawable.goal_filter_menu),
        androidx.compose.ui.res.stringResource(R.string.acs_res_filter),
        tint = Color.Unspecified
    )
}

/** A screen's background surface. */
@Composable
fun ScreenContainer(color: Color, content: @Composable () -> Unit) {
    Surface(color = color, content = content)
}

/**
 * An empty or error state: an image, a title, a description and, when [actionText] is given and [showIcon], an action button.
 */
@Composable
fun EmptyStateView(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    painter: Painter,
    fillHeight: Boolean = false,
    showIcon: Boolean = false,
    actionText: String? = null,
    actionModifier: Modifier = Modifier,
    onAction: () -> Unit = {},
) {
    Column(
        modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = if (fillHeight) Arrangement.Center else Arrangement.Top
    ) {
        Image(painter, null, Modifier.size(120.dp))
        Text(title, Modifier.padding(top = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(description, Modifier.padding(top = 8.dp), fontSize = 14.sp, textAlign = TextAlign.Center)
        if (showIcon && actionText != null) {
            Button(onClick = onAction, modifier = actionModifier) { Text(actionText) }
        }
    }
}
