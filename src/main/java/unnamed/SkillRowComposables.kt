/*
 * Draws one row of the skill search results: the skill's name, with a check mark when it is
 * picked, and an info button. A tap on the name runs the caller's onClick, which decides whether
 * the skill is picked or dropped. The info button opens the skill's details through SkillActions.
 * The row keeps no state of its own, and isSelected comes from the caller.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL

object SkillRowComposables {

    /**
     * A found skill: its name (with a check once picked), a tap picks it or lets it go ([onClick]); its info icon
     * opens the skill's details ([actions]).
     */
    @Composable
    fun SkillRow(skill: SkillGQL, isSelected: Boolean, actions: SkillActions, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Only the name text takes the pick tap, so the info button beside it keeps its own
            // taps.
            Text(
                text = skill.name + if (isSelected) " ✓" else "",
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 24.dp, vertical = 14.dp)
            )
            // isFromSearch is always true here because every row comes from a search result.
            IconButton(onClick = { actions.openSkillDetails(skill, true) }) {
                Icon(
                    painter = painterResource(R.drawable.ic_info_skills),
                    contentDescription = stringResource(R.string.skill_details_of, skill.name),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
