package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A bar of up to two actions (written from its caller, ResumeFollowButtonContent, which leaves the modifier,
 * colour, message and last flag at their defaults): the secondary action as an outlined button, the primary one
 * as a filled button; an action without a text is not shown, and without either the bar is empty.
 */
object ActionButtonBar {
    @Composable
    fun render(
        primaryText: String?,
        secondaryText: String?,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        isPrimaryEnabled: Boolean,
        isSecondaryEnabled: Boolean
    ) {
        if (primaryText == null && secondaryText == null) return
        Row(
            Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (secondaryText != null) {
                OutlinedButton(onClick = onSecondaryClick, modifier = Modifier.weight(1f), enabled = isSecondaryEnabled) { Text(secondaryText) }
            }
            if (primaryText != null) {
                Button(onClick = onPrimaryClick, modifier = Modifier.weight(1f), enabled = isPrimaryEnabled) { Text(primaryText) }
            }
        }
    }
}
