/*
 * Suspend lambda that lets only one run be active at a time. Each run stores its job and the
 * result of block in a shared AtomicReference, cancels and waits for any run stored before it,
 * then passes that result to body. When body finishes or throws, the run clears the reference only
 * if it still holds its own entry, so a newer run's entry survives. label records where a
 * resumption continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

class ExclusiveJobRunner(
    val block: Function1<CoroutineScope, Any?>,
    val currentJob: AtomicReference<JobResult<Any?>?>,
    val body: Function2<Any?, Continuation<Any?>, Any?>,
    continuation: Continuation<in ExclusiveJobRunner>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 at the start, 1 after waiting on the previous run, 2 after body suspended.
     */
    var label = 0

    // Holds the scope on the first call, then the entry of this run.
    var saved: Any? = null

    /**
     * Builds a fresh instance that shares block, the reference and body, and stores the scope in
     * saved for the label 0 branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val runner = ExclusiveJobRunner(block, currentJob, body, completion as Continuation<in ExclusiveJobRunner>)
        runner.saved = value
        return runner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ExclusiveJobRunner).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val currentJob = this.currentJob
        val job: JobResult<Any?>
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = this.saved as CoroutineScope
                // block runs with the scope before the entry is published, and its result is what
                // body later receives.
                job = JobResult<Any?>(scope.coroutineContext.job, this.block.invoke(scope))
                // getAndSet publishes this run and takes the earlier entry in one atomic step, so
                // two runs that start together each see a different predecessor.
                val previous = currentJob.getAndSet(job)
                if (previous != null) {
                    val previousJob = previous.job
                    // An earlier entry with no job has nothing to cancel, so body starts at once.
                    if (previousJob != null) {
                        this.saved = job
                        this.label = 1
                        // Cancels the run started before and waits for it to finish.
                        val cancelAndJoin: suspend Job.() -> Unit = Job::cancelAndJoin
                        // If cancelAndJoin finishes without suspending, control falls through to
                        // body in this same call.
                        if (cancelAndJoin.startCoroutineUninterceptedOrReturn(previousJob, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            1 -> {
                job = this.saved as JobResult<Any?>
                result.getOrThrow()
            }
            2 -> {
                job = this.saved as JobResult<Any?>
                val outcome = try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    // Clears the slot unless another run has replaced it.
                    while (!currentJob.compareAndSet(job, null) && currentJob.get() === job) {}
                    throw e
                }
                // The loop repeats only while the slot still holds this entry, so it stops once
                // the entry is cleared or replaced.
                while (!currentJob.compareAndSet(job, null) && currentJob.get() === job) {}
                return outcome
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached from label 0, or from label 1 once the earlier run has finished.
        val outcome = try {
            val value = job.value
            // saved and label are set before body is called, so a resumption after body suspends
            // lands in branch 2 with this entry.
            this.saved = job
            this.label = 2
            this.body.invoke(value, this)
        } catch (e: Throwable) {
            while (!currentJob.compareAndSet(job, null) && currentJob.get() === job) {}
            throw e
        }
        // While suspended, the slot keeps this entry until branch 2 runs.
        if (outcome === suspended) {
            return suspended
        }
        while (!currentJob.compareAndSet(job, null) && currentJob.get() === job) {}
        return outcome
    }
}
