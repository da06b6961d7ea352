/*
 * Returns a lazily read value from a fragment and picks the source by type. Type 0 gives the
 * curriculum fragment's top progress bar flag, and any other type gives the competency note
 * fragment's view model factory.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import com.zalnovik.learning.observationChecklist.observationNotes.ManageCompetencyNoteFragment

class ProgressBarTopOrFactoryProvider(
    val fragment: Fragment,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // If the fragment does not match its type, the cast throws ClassCastException. If the
        // arguments or the key are missing, the result is false.
        return when (type) {
            0 -> {
                (fragment as CurriculumItemsModernFragment).arguments?.getBoolean(
                    "positionProgressBarToTop"
                ) ?: false
            }

            else -> {
                (fragment as ManageCompetencyNoteFragment).viewModelFactory
            }
        }
    }
}
