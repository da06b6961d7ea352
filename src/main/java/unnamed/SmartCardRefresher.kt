/*
 * If MyLearningScreenKt.isExpanded holds for the network flag, refreshes the smart card state when
 * checkNetworkOrToast passes. Otherwise it sets the flag to false.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope

class SmartCardRefresher(
    private val context: Context,
    private val smartCardModelState: CacheLiveData<SmartCardModel>,
    private val isNetworkAvailable: MutableValue<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (MyLearningScreenKt.isExpanded(isNetworkAvailable)) {
            if (context.checkNetworkOrToast()) {
                smartCardModelState.refresh()
            } else {
                isNetworkAvailable.value = false
            }
        }
    }
}
