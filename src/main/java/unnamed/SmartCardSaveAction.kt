/*
 * Saves a copy of a smart card in the background and tells the listener right away, without
 * waiting for the save to finish.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartCardSaveAction(
    private val smartCard: SmartCardModel?,
    private val repository: SearchViewModel,
    private val listener: SharedViewModel
) {
    operator fun invoke() {
        val data = smartCard ?: return
        val id = data.smartCardId
        // Null cards and cards with a null or empty id are ignored, with no save and no listener
        // call.
        if (id != null && id.isNotEmpty()) {
            val copySmartCard = data.copy()
            repository.viewModelScope.launch(Dispatchers.IO) {
                SmartCardUpdater(repository, copySmartCard).update()
            }

            listener.onSmartCardSaved(null)
        }
    }
}
