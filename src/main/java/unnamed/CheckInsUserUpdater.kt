/*
 * Toggle callback that writes the checked flag into the shared state and adds or removes one user
 * in the view model's search results.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.update

class CheckInsUserUpdater(
    private val viewModel: CheckInsSearchViewModel,
    private val checkInsUser: CheckInsUserModel,
    private val selectedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selectedState.value = checked
        if (checked) {
            // Each check appends another copy of the user, while unchecking removes all entries
            // equal to it.
            viewModel.searchResults.update { it.toMutableList().apply { add(checkInsUser) } }
        } else {
            viewModel.searchResults.update {
                it.toMutableList().apply { removeIf { item -> item == checkInsUser } }
            }
        }
    }

}
