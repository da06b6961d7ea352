/*
 * Passes its arguments straight to Material 3 Text. Size, weight, colour and line height must be
 * given at every call; these explicit values take the place of the matching values in the current
 * text style.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * The app's plain Compose text (the progress section's label and percentage).
 */
@Composable
fun TextView(
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    color: Color,
    lineHeight: TextUnit,
    modifier: Modifier = Modifier
) {
    Text(text = text, modifier = modifier, fontSize = fontSize, fontWeight = fontWeight, color = color, lineHeight = lineHeight)
}
