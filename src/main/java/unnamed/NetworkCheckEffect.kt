/*
 * Acts only while showLoading is true. With a network it passes the opposite of viewModel.loading
 * to showLoadingSpinner; without one it raises noNetworkFlag. After 500 ms it clears showLoading,
 * so later calls do nothing until it is set again.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay

class NetworkCheckEffect(
    private val context: Context,
    private val viewModel: ContentViewModel,
    private val showLoading: MutableValue<Boolean>,
    private val noNetworkFlag: MutableValue<Boolean>
) {
    suspend fun execute() {
        if (showLoading.value) {
            if (isNetworkAvailable(context)) {
                viewModel.showLoadingSpinner(!viewModel.loading.value)
            } else {
                noNetworkFlag.value = true
            }
            delay(500)
            showLoading.value = false
        }
    }
}
