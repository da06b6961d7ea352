package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A full screen in [color]. On tablets ([showBackground]) the content keeps a readable width in
 * the middle of the screen, with the background at its sides; [showHeader] leaves a band of the
 * background above it.
 */
@Composable
fun ScreenContainer(
    showHeader: Boolean = false,
    showBackground: Boolean = false,
    color: Color,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = if (showBackground) Modifier.widthIn(max = 720.dp).fillMaxWidth() else Modifier.fillMaxWidth()
        ) {
            if (showHeader) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            content()
        }
    }
}
