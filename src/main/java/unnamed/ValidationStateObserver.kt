/*
 * Stores each validation result. While the enabled flag is set and the value is false, it
 * schedules an auto-hide job through scheduleAutoHide; in any other case it cancels the job held
 * in jobHolder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ValidationStateObserver(private val validatedState: MutableState<Boolean>,  private val enabledState: MutableState<Boolean>, private val scope: CoroutineScope, private val jobHolder: MutableState<Job?>, private val workAction: MutableState<Any?>) :
    ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {

        validatedState.value = p1
        if (enabledState.value && !validatedState.value){
            scheduleAutoHide(jobHolder, workAction, scope)
        }
        else {
            jobHolder.value?.cancel()
        }


    }


}
