package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

private suspend fun `DelayedJobCoroutine`(
    it: DelayedJobRunner,
    job: Ref.ObjectRef<CancellableJob?>,
    runningJob: Ref.ObjectRef<Job?>,
    delayedJob: Ref.ObjectRef<Job?>,
) {
    // If the coroutine is cancelled during the delay, completeJobs never runs.
    delay(it.delayMillis)
    // After the delay, hand the job references back to the runner
    DelayedJobRunner.completeJobs(job, runningJob, delayedJob)
}
