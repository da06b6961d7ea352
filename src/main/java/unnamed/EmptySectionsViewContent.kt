/*
 * Draws the row content for an empty skills section: an add icon, a spacer, then a label fetched
 * from the view model by key.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon

class EmptySectionsViewContent(private val stringResources: SkillsDashboardViewModel) {

    @Composable
    fun RowScope.Content() {
        // A null content description marks the icon as decorative to accessibility services,
        // leaving the label to describe the action.
        Icon(
            imageVector = FilledAddIcon.getAddIcon(),
            contentDescription = null,
            modifier = Modifier.padding(24.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))
        // The label is looked up by this fixed key through the view model's sanitizing lookup
        // rather than from Android string resources.
        Text(
            text = stringResources.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.AddSkillsFlyout.AddSkillsLabel"),
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    }
}
