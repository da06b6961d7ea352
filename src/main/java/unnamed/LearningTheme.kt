package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme around a screen's content: Material 3 with its default colour scheme and type.
 */
@Composable
fun LearningTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
