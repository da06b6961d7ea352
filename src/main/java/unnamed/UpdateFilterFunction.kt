/*
 * Callback that replaces the view model's selected category with the given filter.
 */
package unnamed

import kotlinx.coroutines.flow.update

class UpdateFilterFunction(
	private val viewModel: MyLearningViewModel,
) : (AssignmentFilter) -> Unit {
	override fun invoke(filter: AssignmentFilter) {
		viewModel.selectedCategory.update { filter }
	}
}
