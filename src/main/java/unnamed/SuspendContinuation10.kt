/*
 * Resumes the suspending OpenCurriculumTask.openCurriculum call. invokeSuspend stores the result,
 * marks the label and calls openCurriculum again with this continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation10(
    val host: OpenCurriculumTask,
    completion: ContinuationImpl?
) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var owner: OpenCurriculumTask? = null
    var repository: AmplitudeEventTracker? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed result here, before any reentry.
        this.result = result.getOrThrow()
        // The sign bit tells the callee that it is being resumed.
        this.label = label or Int.MIN_VALUE
        return OpenCurriculumTask.openCurriculum(host, this)
    }
}
