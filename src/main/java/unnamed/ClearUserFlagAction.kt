/*
 * A callable click action that launches clearSharedUser for the item's id in the view model's
 * coroutine scope and then hides the panel by setting showPanel to false, without waiting for the
 * launched work to finish.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ClearUserFlagAction(
        private val viewModel: CheckInsSearchViewModel,
        private val item: CheckInsUserModel,
        private val showPanel: MutableState<Boolean>,
    ) : () -> Unit {

    override fun invoke() {
        val userId = item.id.toString()
        viewModel.viewModelScope.launch { viewModel.clearSharedUser(userId) }
        showPanel.value = false
    }

}
