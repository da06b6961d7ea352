/*
 * Bundles two unrelated callbacks into one two-argument function and picks the behavior by kind.
 * Kind 0 maps a tapped choice row to the selected choice's id in a question. Any other kind reads
 * a goal result Bundle and hands it to a CreateUpdateGoalFragment on that fragment's lifecycle
 * scope. The owner must match the type the chosen kind casts it to, or the cast throws.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoalActionLambda(val owner: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
        0 -> {
            val index = p1 as Int
            val view = p2 as View
            val choiceTextView = view.findViewById<CheckedTextView>(R.id.text)
            // Returns null when the row has no text view or it is unchecked; otherwise index picks
            // from choices, so index 2 gives the third choice's id, and a null choices list gives
            // null.
            if (choiceTextView != null && choiceTextView.isChecked) {
                val question = owner as GetQuestionsByIdResponse
                question.choices?.get(index)?.id
            } else null
        }
        else -> {
            p1 as String
            val bundle = p2 as Bundle
            // API 33 and later use the typed getParcelable overload; older releases fall back to
            // the untyped one.
            val currentGoal: GoalDetailsResponseBean.Data? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("GOAL_MODEL", GoalDetailsResponseBean.Data::class.java) else bundle.getParcelable("GOAL_MODEL")
            val successDescriptorModel: SuccessDescriptorsModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("SUCCESS_DESCRIPTOR", SuccessDescriptorsModel::class.java) else bundle.getParcelable("SUCCESS_DESCRIPTOR")
            val goalHierarchyList: GoalHierarchyList? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("GOAL_HIERARCHY", GoalHierarchyList::class.java) else bundle.getParcelable("GOAL_HIERARCHY")
            val shouldOverride = bundle.getBoolean("SHOULD_OVERRIDE", false)
            val fragment = owner as CreateUpdateGoalFragment
            // Launched on Dispatchers.Main so the handler runs on the UI thread and is cancelled
            // with the fragment's lifecycle; the callback itself returns Unit at once.
            fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.handleGoalResult(shouldOverride, currentGoal, successDescriptorModel, goalHierarchyList) }
            Unit
        }
        }
    }
}
