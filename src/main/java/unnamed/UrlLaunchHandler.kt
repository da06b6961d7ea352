/*
 * For each url, launches UrlCheckBlock in scope and, when that job completes, runs
 * ProjectSubmissionErrorHandler2 with onResult, the url, tracker and stateFlow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UrlLaunchHandler(
    val scope: CoroutineScope,
    val tracker: VV2,
    val onResult: (Any?) -> Unit,
    val stateFlow: y42<Any?>
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        val resultHandler = this.onResult
        val stateHandler = this.stateFlow

        val job = this.scope.launch(
            block = UrlCheckBlock(this.tracker, null)
        )

        job.invokeOnCompletion(
            ProjectSubmissionErrorHandler2(resultHandler, url, this.tracker, stateHandler)
        )
    }
}
