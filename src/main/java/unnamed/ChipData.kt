/*
 * Display attributes for one chip: label, text and background colours, font weight.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight

data class ChipData(
    val chipName: String,
    val textColor: Int,
    val backgroundColor: Int,
    val fontWeight: FontWeight
)
