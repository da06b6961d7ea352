/*
 * Works as a one-argument callback whose kind picks the receiver: 0 updates the goal weight label
 * on CreateUpdateGoalFragment, 1 hands a media list to GoalAttachmentsFragment, and any other
 * value passes a Knowledge-to-Double map to GoalMapSink.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import java.util.HashMap

public final class GoalCallbackAdapter(
    val owner: Any,
    val kind: Int
) : (Any?) -> Unit {

    public override fun invoke(p0: Any?) {
        val owner = owner
        when (kind) {
            0 -> {
                val number = p0 as Double?
                val fragment = owner as CreateUpdateGoalFragment
                val allowIndividualWeight =
                    fragment.goalPreferenceData()?.targetPreferences?.allowIndividualWeight == true
                // The weight text and weight observer are touched only when individual weight is
                // allowed, and a null number skips the label but still registers the observer.
                if (allowIndividualWeight) {
                    if (number != null) {
                        val weightView = fragment.binding!!.weightPercentage
                        val template = fragment.getString(R.string.weight_percentage)
                        // Builds a format such as "%.2f" from weightDecimalPlaces, so 12.5 becomes
                        // "12.50" before it is placed into the weight_percentage template.
                        val formatted = String.format("%." + fragment.weightDecimalPlaces() + "f", number)
                        weightView.text = String.format(template, formatted)
                    }
                    fragment.viewModel().weight().observe(fragment.viewLifecycleOwner, fragment.weightObserver)
                }
            }
            1 -> (owner as GoalAttachmentsFragment).showItems(p0 as List<MediaFile>)
            else -> (owner as GoalMapSink).update(p0 as HashMap<Knowledge, Double>)
        }
    }
}
