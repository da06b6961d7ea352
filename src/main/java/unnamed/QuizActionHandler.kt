/*
 * Handles a callback value by kind. Kind 0 ignores the CardAction it receives and navigates up
 * from the quiz detail fragment. Any other kind forwards a solution string to the target function,
 * unless the string is too long.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.lxp.quiz.LxpQuizDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction

internal class QuizActionHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val action = value as CardAction
                val fragment = target as LxpQuizDetailFragment
                fragment.findNavController().navigateUp()
            }

            else -> {
                val solution = value as String
                // A solution longer than 5000 characters is dropped without notice, so the target
                // never sees it; exactly 5000 still goes through.
                if (solution.length > 5000) return
                (target as (String) -> Unit).invoke(solution)
            }
        }
    }
}
