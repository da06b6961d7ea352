/*
 * Bold, full-width header that shows the localized words for Suggested and Skills joined by a
 * space, in black 16 sp text with 24 dp side padding and 16 dp vertical padding.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

@Composable
fun SuggestedSkillsHeader(stringProvider: SkillsDashboardViewModel) {
    // Each word is looked up separately, so the word order stays fixed in every language.
    Text(
        text = "${stringProvider.getLocalizedString("Suggested")} ${
            stringProvider.getLocalizedString(
                "Skills"
            )
        }",
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 21.sp
    )
}
