package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

/**
 * A composed Modifier factory that draws the current colour scheme's background colour behind the content.
 */
val BackgroundDrawModifier: @Composable Modifier.() -> Modifier = {
    val backgroundColor = ThemeColors.LocalColorScheme.current.background
    this.then(Modifier.drawBehind {
        // Drawn behind the content, so the children paint over this rectangle.
        drawRect(color = backgroundColor)
    })
}
