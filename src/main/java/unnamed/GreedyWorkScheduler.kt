/*
 * Decides how and when work requests run, but only in the process where
 * ProcessUtils2.isDefaultProcess is true. Future ENQUEUED work goes to delayScheduler, and due
 * work without constraints is started at once through workTaskExecutor and registered with
 * workLauncher. Due constrained work gets a watcher job from WorkerCoroutineLauncher, which
 * reports back through onConstraintsChanged to start or stop it. The jobs and attempts maps are
 * shared between scheduling calls and execution callbacks, so every access holds lock. After the
 * first scheduleWork or cancelWork the scheduler is an execution listener of processor, and
 * onExecutionCompleted then cleans up the work's workLauncher entry and its watcher job.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import kotlinx.coroutines.Job

class GreedyWorkScheduler(
    val context: Context,
    val configuration: androidx.work.a,
    trackers: ConstraintTrackers,
    val processor: WorkProcessor,
    val workTaskExecutor: WorkSchedulerImpl,
    val dispatcherProvider: TaskDispatcherProvider
) : Scheduler, ConstraintsCallback, ExecutionListener  {

    /**
     * findWorkSpec is called when work starts and getWorkSpec when it stops, so contains is the
     * check that keeps an id from starting twice.
     */
    val tracker = SynchronizedWorkStore(WorkTimerRegistry())

    /**
     * Guards jobs and attempts.
     */
    val lock = Any()
    /**
     * One watcher job per work id. An id that is already present gets no second job, and the job
     * is removed and cancelled when execution completes.
     */
    val jobs: MutableMap<WorkGenerationalId, Job> = HashMap()
    /**
     * Attempt count and time of the first scheduling per id. The record survives reschedules, so
     * the throttle delay is measured from the first attempt.
     */
    val attempts: MutableMap<WorkGenerationalId?, RunAttemptRecord> = HashMap()
    val constraintsController: NetworkControllers = NetworkControllers(trackers)
    /**
     * Work is scheduled here when it starts and cancelled when it completes, stops or loses its
     * constraints.
     */
    val workLauncher: WorkTimeoutScheduler =
        WorkTimeoutScheduler(configuration.g, workTaskExecutor)
    /**
     * Holds pending delayed runnables by work id; scheduling an id replaces its earlier runnable,
     * so at most one per id is pending.
     */
    val delayScheduler: DelayScheduler? =
        DelayScheduler(this, configuration.g, configuration.d)

    /**
     * Ensures the scheduler adds itself as an execution listener only once.
     */
    var registered = false
    /**
     * Computed on the first scheduleWork or cancelWork call and then cached; when it is false,
     * both methods return without doing anything.
     */
    var canRun: Boolean? = null

    /**
     * Run attempt count and first scheduling time of a work id, used to throttle
     * repeated scheduling of the same work.
     */
    class RunAttemptRecord {
        val firstAttemptMillis: Long
        val runAttemptCount: Int

        constructor(runAttemptCount: Int, firstAttemptMillis: Long) {
            this.runAttemptCount = runAttemptCount
            this.firstAttemptMillis = firstAttemptMillis
        }
    }

    /**
     * The workLauncher entry is cancelled first, then the watcher job is removed under lock and
     * cancelled outside it. When needsReschedule is true the attempt record is kept, so the next
     * scheduling continues the throttle.
     */
    override fun onExecutionCompleted(workId: WorkGenerationalId, needsReschedule: Boolean) {
        val runRequest = tracker.getWorkSpec(workId)
        if (runRequest != null) {
            workLauncher.cancel(runRequest)
        }
        val job = synchronized(lock) { jobs.remove(workId) }
        if (job != null) {
            Logger2.get().javaClass
            job.cancel(null)
        }
        if(!needsReschedule){
            synchronized(lock) { attempts.remove(workId) }
        }
    }

    override fun needsRescheduling(): Boolean {
        return false
    }

    /**
     * Called by watcher jobs. Met constraints start untracked work exactly as due unconstrained
     * work is started; any other state stops tracked work and passes on the reason.
     */
    override fun onConstraintsChanged(
        runRequest: ContentRequest,
        constraintsState: ConstraintsState
    ) {
        val workGenerationId = ContentMapper.toContentParams(runRequest)
        if (constraintsState is ConstraintsMet) {
            if (!tracker.contains(workGenerationId)) {
                Logger2.get()
                    .javaClass
                val workSpec = tracker.findWorkSpec(workGenerationId)
                workLauncher.schedule(workSpec)
                workTaskExecutor.start(workSpec)
            }
        } else {
            Logger2.get()
                .javaClass
            val workSpec = tracker.getWorkSpec(workGenerationId)
            if (workSpec != null) {
                workLauncher.cancel(workSpec)
                // Every state other than ConstraintsMet must be ConstraintsNotMet, or this cast
                // throws.
                val constraintsNotMet = constraintsState as ConstraintsNotMet
                workTaskExecutor.stopWithReason(
                    workSpec,
                    constraintsNotMet.reason
                )
            }
        }
    }

    /**
     * Removes the id's pending delayed runnable, then cancels and stops every tracked entry for
     * the string id.
     */
    override fun cancelWork(id: String) {
        if (canRun == null) {
            canRun = ProcessUtils2.isDefaultProcess(context, configuration)
        }
        if (!(canRun as Boolean)) {
            Logger2.get()
                .javaClass
            return
        }
        // Registration happens on the first call to either method, so completions reach
        // onExecutionCompleted from then on.
        if (!registered) {
            processor.addExecutionListener(this)
            registered = true
        }
        Logger2.get()
            .javaClass
        if (delayScheduler != null) {
            val runnable = delayScheduler.runnables.remove(id)
            if (runnable != null) {
                delayScheduler.taskExecutor.cancel(runnable)
            }
        }
        for (workSpec in tracker.getWorkSpecs(id)) {
            workLauncher.cancel(workSpec)
            workTaskExecutor.stop(workSpec)
        }
    }

    override fun scheduleWork(vararg workRequests: ContentRequest) {
        if (canRun == null) {
            canRun = ProcessUtils2.isDefaultProcess(context, configuration)
        }
        if (!(canRun as Boolean)) {
            Logger2.get()
                .javaClass
            return
        }
        if (!registered) {
            processor.addExecutionListener(this)
            registered = true
        }
        // Constrained work is only gathered in the loop; its watcher jobs are launched afterwards
        // in one pass under lock.
        val constrainedWork: MutableSet<ContentRequest> = HashSet()
        val constrainedWorkIds: MutableSet<String> = HashSet()
        for (workSpec in workRequests) {
            val workGenerationId = ContentMapper.toContentParams(workSpec)
            // Work that is already tracked is skipped entirely, including the throttle
            // bookkeeping.
            if (!tracker.contains(workGenerationId)) {
                val runAt: Long
                // Example: the first request has runAttemptCount 2 at time T, giving
                // max(2-2-5,0)=0 and runAt T. A later request with runAttemptCount 9 gives
                // max(9-2-5,0)=2, so runAt is T+60000.
                synchronized(lock) {
                    val id = ContentMapper.toContentParams(workSpec)
                    var record = attempts[id]
                    if (record == null) {
                        val runAttemptCount = workSpec.runAttemptCount
                        val scheduledAt: Long = System.currentTimeMillis()
                        record = RunAttemptRecord(runAttemptCount, scheduledAt)
                        attempts[id] = record
                    }

                    // Each attempt beyond the first five adds a 30 second delay
                    runAt =
                        Math.max(workSpec.runAttemptCount - record.runAttemptCount - 5, 0) * 30000L + record.firstAttemptMillis
                }
                // The work runs no earlier than both its own next schedule time and the throttle
                // time.
                val triggerAt: Long =
                    Math.max(workSpec.nextScheduleTimeMillis(), runAt)
                val now: Long = System.currentTimeMillis()
                // Requests in any state other than ENQUEUED are ignored.
                if (workSpec.state == WorkState.ENQUEUED) {
                    if (now < triggerAt) {

                        // Future work
                        if (delayScheduler != null) {
                            // A pending runnable for the same id is cancelled first, so only the
                            // newest delay stands.
                            val runnable = delayScheduler.runnables.remove(workSpec.id)
                            val taskExecutor: Executor = delayScheduler.taskExecutor
                            if (runnable != null) {
                                taskExecutor.cancel(runnable)
                            }
                            val delayedWorkRunnable =
                                DelayedWorkRunnable(delayScheduler, workSpec)
                            delayScheduler.runnables[workSpec.id] = delayedWorkRunnable
                            // The delay is taken from a fresh clock reading, so it reaches
                            // triggerAt even though time has passed since now was read.
                            delayScheduler.taskExecutor.schedule(
                                triggerAt - System.currentTimeMillis(),
                                delayedWorkRunnable
                            )
                        }
                    } else if (workSpec.hasConstraints()) {
                        // Due constrained work waits for its constraints through a watcher job
                        // rather than starting at once. Idle-mode and content-uri constraints are
                        // not watched here at all.
                        if (workSpec.constraints.requiresDeviceIdle) {
                            // Ignore requests that have an idle mode constraint.
                            Logger2.get()
                                .javaClass
                        } else if (workSpec.constraints
                                .contentUriTriggers.isNotEmpty()
                        ) {
                            // Ignore requests that have content uri triggers.
                            Logger2.get()
                                .javaClass
                        } else {
                            constrainedWork.add(workSpec)
                            constrainedWorkIds.add(workSpec.id)
                        }
                    } else {
                        // Due unconstrained work starts immediately, with a timeout, unless it is
                        // already tracked.
                        if (!tracker.contains(ContentMapper.toContentParams(workSpec))) {
                            Logger2.get()
                                .javaClass
                            val workSpec1 = tracker.findWorkSpec(ContentMapper.toContentParams(workSpec))
                            workLauncher.schedule(workSpec1)
                            workTaskExecutor.start(workSpec1)
                        }
                    }
                }
            }
        }
        // The lock is held across the check and the launch, so two concurrent calls cannot both
        // launch a job for the same id.
        synchronized(lock) {
            if (!constrainedWork.isEmpty()) {
                TextUtils.join(",", constrainedWorkIds)
                Logger2.get()
                    .javaClass
                for (current in constrainedWork) {
                    val id = ContentMapper.toContentParams(current)
                    if (!jobs.containsKey(id)) {
                        // The scheduler is passed as the callback, so the job's constraint results
                        // arrive in onConstraintsChanged.
                        val job = WorkerCoroutineLauncher.launch(
                            constraintsController,
                            current,
                            dispatcherProvider.getDispatcher(),
                            this
                        )
                        jobs[id] = job
                    }
                }
            }
        }
    }

    companion object {
        init {
            Logger2.tagWithPrefix("GreedyScheduler")
        }
    }
}
