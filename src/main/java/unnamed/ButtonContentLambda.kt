/*
 * Supplies a button's row content: unless the change bits allow a skip, it fetches a localized
 * label from the owning view model and renders it as text with 8 dp padding on both sides.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.sp

class ButtonContentLambda(val owner: SkillsDashboardViewModel) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Masking with 0x11 keeps bits 0 and 4, so a value of 16 means only bit 4 is set; for
        // example, changed = 0x12 masks to 0x10.
        val v = changed and 0x11

        // nothing changed and the composer allows skipping: skip this content
        if (v == 16 && composer.isActive) {
            composer.invalidate()
            return
        }

        val text = owner.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.AddSkillsFlyout.AddSkillsLabel")
        val colorA = 16.sp
        val colorB = 24.sp

        val modifier = Modifier.padding(start = 8.dp, end = 8.dp)
        TextComposable.render(text, modifier, 0L, colorA, null, null, 0L, null, colorB, 2, false, 1, 0, null, composer, 3120, 3126, 119796)
    }
}
