/*
 * Applies a content color and a text style to a block of composable content, where the style is
 * layered on top of the style already in effect rather than replacing it.
 */
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun ContentWrapper(color: Color, textStyle: TextStyle, content: @Composable () -> Unit) {
    // Only the values set in textStyle override the inherited ones, so a style that sets just a
    // font size of 14sp keeps the surrounding font family and weight.
    val mergedStyle = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(
        LocalContentColor provides color,
        LocalTextStyle provides mergedStyle,
        content = content
    )
}
