/*
 * Lazy-list header that shows the localized words for "Selected" and "Skills", joined by a space,
 * as bold black text.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

/**
 * Holds the view model only to look up the two localized strings.
 */
class SelectedSkillsItem(private val viewModel: SkillsDashboardViewModel) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Spans the full width with 24 dp side padding and 16 dp top and bottom padding, and uses
        // 16 sp text on a 21 sp line height.
        Text(
            text = "${viewModel.getLocalizedString("Selected")} ${viewModel.getLocalizedString("Skills")}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp
        )
    }
}
