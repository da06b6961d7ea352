/*
 * Refreshes the paged smart-card list, but only while enabledFlag is true. checkNetworkOrToast
 * decides between refreshing and clearing the flag, and once the flag is cleared, later calls do
 * nothing until it is set again.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class NetworkRefreshAction(
    val appContext: Context,
    val smartCardHolder: LazyPagingItems<SmartCardModel>,
    val enabledFlag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (enabledFlag.value) {

            // Without a connection the flag is switched off again
            if (appContext.checkNetworkOrToast()) {
                smartCardHolder.refresh()
            } else {
                enabledFlag.value = false
            }
        }
    }
}
