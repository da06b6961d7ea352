/*
 * Picks a filled or outlined Material 3 button from isFilled and passes every other argument
 * through unchanged, so both variants share the same click, enabled state, padding and content.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A pill-shaped button: filled, or outlined when isFilled is false.
 */
@Composable
fun RoundedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isFilled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    if (isFilled) {
        // RoundedCornerShape(50) is 50 percent of the shorter side, so the ends are full
        // half-circles at any height.
        Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = RoundedCornerShape(50), contentPadding = contentPadding, content = content)
    } else {
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled, shape = RoundedCornerShape(50), contentPadding = contentPadding, content = content)
    }
}
