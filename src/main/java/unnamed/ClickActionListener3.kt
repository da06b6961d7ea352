/*
 * Handles a click in one of two ways, chosen by the action code. Code 0 opens a training's details
 * screen from a list row; any other code undoes the last edit in a goal editor and unchecks the
 * undo button. The two untyped arguments are cast to match that code, so passing the wrong pair
 * throws a ClassCastException.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Approval

class ClickActionListener3(
    private val action: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = first as LearningViewHolder
                val approval = second as Approval
                // Every destination below gets this same bundle of training id and type name; only
                // the target graph differs.
                val arguments = createBundle(
                    "trainingLoId" to approval.trainingId,
                    "trainingType" to approval.trainingType.name,
                )
                val itemView = holder.itemView
                // The details screen is chosen by the position of the training type.
                when (approval.trainingType.ordinal) {
                    // For example, ordinal 2 opens the event details graph, and an ordinal not
                    // listed here falls through to the general training details.
                    1 -> NavigationUtils.findNavController(itemView.context as MainActivity, R.id.navHost)
                        .navigate(R.id.graphCurriculumDetailsBaseModern, arguments, null)
                    2 -> NavigationUtils.findNavController(itemView.context as MainActivity, R.id.navHost)
                        .navigate(R.id.graphEventDetails, arguments, null)
                    5 -> NavigationUtils.findNavController(itemView.context as MainActivity, R.id.navHost)
                        .navigate(R.id.graphSessionDetails, arguments, null)
                    else -> NavigationUtils.findNavController(itemView.context as MainActivity, R.id.navHost)
                        .navigate(R.id.trainingDetailsBaseModern, arguments, null)
                }
            }
            else -> {
                // The fragment's binding must still exist when this click arrives, because !!
                // throws on null.
                val binding = (first as CreateUpdateGoalFragment).binding!!
                // The undo button is then unchecked so it does not stay shown as checked after the
                // click.
                binding.editor.exec("javascript:RE.undo();")
                (second as EditorToolbarBinding).undoButton.isChecked = false
            }
        }
    }

}
