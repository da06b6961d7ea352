/*
 * Starts and tracks background work runs. startWork loads the work spec in a database transaction,
 * turns away requests that clash with a running spec, and launches a TraceSession whose completion
 * is reported on the main thread. Sessions are kept in enqueuedWorkMap or foregroundWorkMap by
 * work spec id, and the tokens of each run are kept in workRuns. removeWorker takes a session out
 * of these maps. When the last foreground session leaves, it also stops the foreground service and
 * releases the wake lock. interrupt cancels a session's job with a stop reason.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.foreground.SystemForegroundService
import kotlinx.coroutines.Job

class WorkProcessor {
    val context: Context
    val configuration: androidx.work.a
    val taskExecutor: TaskExecutor3
    val workDatabase: WorkDatabase
    /**
     * Sessions launched by startWork, keyed by work spec id.
     */
    val enqueuedWorkMap: HashMap<String, TraceSession> = HashMap<String, TraceSession>()
    /**
     * getWork and removeWorker check this map before enqueuedWorkMap.
     */
    val foregroundWorkMap: HashMap<String, TraceSession> = HashMap<String, TraceSession>()
    val cancelledIds: HashSet<String> = HashSet<String>()
    val executionListeners: ArrayList<ExecutionListener> = ArrayList<ExecutionListener>()
    /**
     * Released and cleared when the last foreground session is removed.
     */
    var foregroundLock: PowerManager.WakeLock? = null
    val lock: Any = Any()
    /**
     * Tokens of each run by work spec id. All tokens in one set share a generation, because
     * startWork adds a token only when it matches the first one.
     */
    val workRuns: HashMap<String, HashSet<PlayerEvent>> = HashMap<String, HashSet<PlayerEvent>>()

    constructor(context: Context, configuration: androidx.work.a, taskExecutor: TaskExecutor3, workDatabase: WorkDatabase) : super() {
        this.context = context
        this.configuration = configuration
        this.taskExecutor = taskExecutor
        this.workDatabase = workDatabase
    }

    /**
     * The listener list is changed only under lock.
     */
    fun addExecutionListener(listener: ExecutionListener) {
        synchronized(lock) {
            executionListeners.add(listener)
            Unit
        }
    }

    // Drops the worker from both maps; stops the foreground service once no foreground work is left
    fun removeWorker(str: String): TraceSession? {
        // The flag records whether the worker was a foreground session, and only then is the
        // foreground check made.
        var h = foregroundWorkMap.remove(str)
        val i = if (h != null) 1 else 0
        if (i == 0) {
            h = enqueuedWorkMap.remove(str)
        }
        // The run's tokens are dropped whichever map held the session.
        workRuns.remove(str)
        if (i != 0) {
            synchronized(lock) {
                if (foregroundWorkMap.isEmpty()) {
                    var appContext = context
                    var dispatcherFlags = ForegroundDispatcher.flags
                    var intent = Intent(appContext, SystemForegroundService::class.java)
                    intent.setAction("ACTION_STOP_FOREGROUND")
                    // A failure to start the service is caught, so the wake lock is still
                    // released.
                    try {
                        context.startService(intent)
                    } catch (th: Throwable) {
                        Logger2.get()
                    }
                    var wakeLock = foregroundLock
                    if (wakeLock != null) {
                        wakeLock.release()
                        foregroundLock = null
                    }
                    Unit
                }
                Unit
            }
        }
        // Returns the removed session, or null when neither map held the id.
        return h
    }

    /**
     * A foreground session wins when the id is in both maps.
     */
    fun getWork(str: String): TraceSession? {
        return foregroundWorkMap.get(str) ?: enqueuedWorkMap.get(str)
    }

    fun removeExecutionListener(listener: ExecutionListener) {
        synchronized(lock) {
            executionListeners.remove(listener)
            Unit
        }
    }

    /**
     * Returns true only when a new session is launched. A missing spec, a request for a spec that
     * is already running, or a generation mismatch all return false.
     */
    fun startWork(token: PlayerEvent, startData: WorkerParameters.a?): Boolean {
        val workId = token.id
        val str = workId.workSpecId
        val arrayList = ArrayList<String>()
        // Loads the work spec and fills the tag list inside a database transaction
        val runnable = workDatabase.l(ContentRequestLoader(this, arrayList, str)) as ContentRequest?
        if (runnable == null) {
            Logger2.get()
            workId.toString()
            taskExecutor.mainThreadExecutor.execute(WorkNotStartedTask(this, workId))
            return false
        }
        synchronized(lock) {
            // The inner synchronized takes the same lock again, which the JVM monitor allows.
            val isRunning = synchronized(lock) { getWork(str) != null }
            if (isRunning) {
                // This relies on workRuns having an entry for each running id, which holds because
                // startWork adds both entries together below.
                val objSet = workRuns.get(str)!!
                // If the run is at generation 2, a token for generation 2 joins it and one for
                // generation 3 is refused.
                if (objSet.iterator().next().id.generation == workId.generation) {
                    objSet.add(token)
                    Logger2.get()
                    workId.toString()
                    Unit
                } else {
                    taskExecutor.mainThreadExecutor.execute(WorkNotStartedTask(this, workId))
                    Unit
                }
                // No new session starts in either case, so false is returned even when the token
                // was added.
                return false
            }
            // The stored spec must be at the token's generation: a token for generation 1 is
            // refused once the spec is at 2.
            if (runnable.generation != workId.generation) {
                taskExecutor.mainThreadExecutor.execute(WorkNotStartedTask(this, workId))
                return false
            }
            val job = TraceSession(TraceSession.Builder(context, configuration, taskExecutor, this, workDatabase, runnable, arrayList))
            // A fresh Job on the session's dispatcher lets the session be cancelled on its own.
            val res = launchFuture(job.workTaskExecutor.dispatcher.plus(Job()), TransactionWork(job, null))
            // Completion is handled on the main-thread executor.
            res.delegate.addListener(WorkCompletionListener(this, res, job), taskExecutor.mainThreadExecutor)
            // The session entry and its token set are added under the same lock, which the
            // non-null assertion above relies on.
            enqueuedWorkMap.put(str, job)
            val hashSet = HashSet<PlayerEvent>()
            hashSet.add(token)
            workRuns.put(str, hashSet)
        }

        Logger2.get()
        workId.toString()
        return true
    }

    companion object {
        init {
            Logger2.createTag("Processor")
        }

        // Cancels the worker's job with the given stop reason
        @JvmStatic
        fun interrupt(wrapper: TraceSession?, reason: Int): Boolean {
            // A null session returns false, so callers can tell that nothing was stopped.
            if (wrapper != null) {
                // The job is cancelled with a WorkerStoppedException carrying the reason.
                wrapper.workerJob.cancel(WorkerStoppedException(reason))
                Logger2.get()
                return true
            }
            Logger2.get()
            return false
        }
    }
}
