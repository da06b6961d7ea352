/*
 * Maps a nullable list of stored work rows into progress events, one per row, and keeps null as
 * null. Each row's id string becomes a UUID, and its first progress Data, or Data.EMPTY, becomes
 * the progress.
 */
package unnamed

import androidx.work.Data
import java.util.UUID

class WorkInfoMapper : Transformer<List<WorkSpec.WorkInfoPojo>?, List<ProgressEvents>?> {
    override fun apply(value: List<WorkSpec.WorkInfoPojo>?): List<ProgressEvents>? =
        value?.map { workInfo ->
            val progress = workInfo.progress.firstOrNull() ?: Data.EMPTY
            // A zero interval gives no periodicity info, so the work counts as one-time; any other
            // interval pairs with the flex duration. UUID.fromString throws on a malformed id.
            ProgressEvents(
                UUID.fromString(workInfo.id),
                workInfo.state,
                HashSet(workInfo.tags),
                workInfo.output,
                progress,
                workInfo.runAttemptCount,
                workInfo.generation,
                workInfo.constraints,
                workInfo.initialDelay,
                workInfo.intervalDuration.takeIf { it != 0L }?.let { interval ->
                    ProgressEvents.PeriodicityInfo(interval, workInfo.flexDuration)
                },
                if (workInfo.state == ProgressEvents.State.ENQUEUED) {
                    WorkSpec.calculateNextRunTime(
                        workInfo.state == ProgressEvents.State.ENQUEUED && workInfo.runAttemptCount > 0,
                        workInfo.runAttemptCount,
                        workInfo.backoffPolicy,
                        workInfo.backoffDelayDuration,
                        workInfo.lastEnqueueTime,
                        workInfo.periodCount,
                        workInfo.intervalDuration != 0L,
                        workInfo.initialDelay,
                        workInfo.flexDuration,
                        workInfo.intervalDuration,
                        workInfo.nextScheduleTimeOverride,
                    )
                } else {
                    // Work that is not enqueued reports Long.MAX_VALUE as its next run time.
                    Long.MAX_VALUE
                },
                workInfo.stopReason,
            )
        }
}
