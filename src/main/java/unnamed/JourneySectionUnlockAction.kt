/*
 * Click action for a journey section. A section flagged locked only sets the shared lock state to
 * true. Any other section, including one whose lock flag is null, goes to the optional click
 * callback.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.lxp.journey.JourneySection

class JourneySectionUnlockAction(
    private val section: JourneySection,
    private val sectionLock: MutableState<Boolean>,
    private val onSectionClicked: ((JourneySection) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        if (section.isJourneySectionLocked == true) {
            sectionLock.value = true
        } else {
            onSectionClicked?.invoke(section)
        }
    }
}
