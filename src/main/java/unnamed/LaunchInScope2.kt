/*
 * Function object that, on each call, launches a RetryLoadCoroutine with the stored request code
 * and carousel item in the held scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchInScope2(
    private val scope: CoroutineScope,
    private val request: CarouselItemState,
    private val requestCode: Int,
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = RetryLoadCoroutine(requestCode, request))
    }
}
