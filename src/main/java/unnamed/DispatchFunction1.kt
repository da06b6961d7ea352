/*
 * Runs one of two behaviours chosen by kind. Kind 0 sets a SemanticsScope's content description
 * and returns Unit. Any other kind returns a list's first element as a
 * CurriculumCompletionProgressBean, or null when the list is empty.
 */
package unnamed

import com.zalnovik.learning.models.curriculumCompletionProgress.CurriculumCompletionProgressBean

// Function whose behaviour is selected by [kind].
class DispatchFunction1(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as SemanticsScope
                SemanticsSetters.setContentDescription(it, "")
                Unit
            }

            else -> {
                val it = p1 as List<*>
                it.firstOrNull() as CurriculumCompletionProgressBean?
            }
        }
    }
}
