/*
 * Runs one of two tasks, chosen by kind. Kind 0 builds the metric and passes it, with the
 * foreground-background process state, to trace.c.c. Any other kind deletes every TrainingAction
 * whose training key is in the payload list.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAction_
import com.google.firebase.perf.metrics.AppStartTrace
import io.objectbox.kotlin.oneOf

internal class TaskRunnable2(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0x0 -> {
                val trace = (target as AppStartTrace)
                val metric = (payload as PerfTraceMetric.Builder).build()
                val processState = AppProcessState.FOREGROUND_BACKGROUND
                trace.c.c(metric, processState)
                return
            }
            else -> {
                val repository = (target as TrainingActionRepositoryImpl)
                // Only the matching ids are fetched, through property findLongs, and removeByIds
                // then deletes exactly those rows; payload must be a List of String keys.
                val ids = repository.trainingActionBox.query(TrainingAction_.trainingKey.oneOf((payload as List<String>).toTypedArray())).build().property(TrainingAction_.id).findLongs()
                repository.trainingActionBox.removeByIds(ids.toList())
                return
            }
        }
    }
}
