/*
 * Returns a value chosen by switch_field. 0 gives the fragment's viewModelFactory, 1 gives its
 * attachmentTitle argument, and any other value releases the view's tree owner and gives Unit.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment

class SwitchedFunction02(private val owner: Any, private val switch_field: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (switch_field) {
            0 -> {
                val fragment = owner as CompetencyItemDetailsFragment
                return fragment.viewModelFactory
            }

            1 -> {
                val fragment = owner as GoalAttachmentsFragment
                // Null when the fragment has no arguments or no attachmentTitle key.
                return fragment.getArguments()?.getString("attachmentTitle")
            }

            else -> {
                val view = owner as ComposeView
                findViewTreeOwner(view).release()
                return Unit
            }
        }
    }
}
