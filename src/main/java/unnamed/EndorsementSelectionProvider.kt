/*
 * Opens a rating-type selector through the holder's routeGroupTwo callback. It builds a
 * five-option SelectionModel and passes it with the current valueState value, the rating id, the
 * context title and fixed flags.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.goals.SelectionModel

internal class EndorsementSelectionProvider(
    private val holder: NavHolder,
    private val onSelected: SkillDetailsViewModel,
    private val endorsementString: String,
    private val viewModel: SkillsDashboardViewModel,
    private val ratingId: Int,
    private val contextTitle : String,
    private val valueState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        val c = holder.routeGroupTwo
        // The first four labels come from the view model's localization lookup, while ENDORSEMENT
        // uses the caller-supplied string.
        val list = ArrayList<SelectionModel.Item>()
        list.add(SelectionModel.Item("ALL",viewModel.getLocalizedString("All")))
        list.add(SelectionModel.Item("PROFICIENCY",viewModel.getLocalizedString("EPM.UserRating.Proficiency")))
        list.add(SelectionModel.Item("INTEREST",viewModel.getLocalizedString("EPM.UserRating.Interest")))
        list.add(SelectionModel.Item("ENJOYMENT",viewModel.getLocalizedString("EPM.UserRating.Enjoyment")))
        list.add(SelectionModel.Item("ENDORSEMENT",endorsementString))
        val binder = SelectionModel(items = list)
        // The current value goes to the callback as a one-element array.
        val ss = arrayOf(
            valueState.value
        )
        c.invoke(binder,ss,ratingId,contextTitle,true,true,true,2305,)
    }
}
