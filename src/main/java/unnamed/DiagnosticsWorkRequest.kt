/*
 * Defines a work request type whose builder runs DiagnosticsWorker by default and returns itself
 * from self() for chaining. When building, it rejects backoff criteria combined with a device-idle
 * constraint, then creates the request from the builder's id, spec and tags.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.workers.DiagnosticsWorker
import java.util.UUID

internal class DiagnosticsWorkRequest internal constructor(
    id: UUID,
    workSpec: WorkSpec,
    tags: Set<String>
) : WorkRequest(id, workSpec, tags) {
    class Builder : WorkRequest.Builder<Builder, DiagnosticsWorkRequest> {
        constructor() : super(DiagnosticsWorker::class.java)

        /**
         * Any ListenableWorker subclass can be given in place of the default worker.
         */
        constructor(workerClass: Class<out ListenableWorker>) : super(workerClass)

        override fun self(): Builder {
            return this
        }

        override fun buildInternal(): DiagnosticsWorkRequest {
            if (mBackoffCriteriaSet && mWorkSpec.constraints.requiresDeviceIdle()) {
                throw IllegalArgumentException(
                    "Cannot set backoff criteria on an idle mode job"
                )
            }
            return DiagnosticsWorkRequest(mId, mWorkSpec, mTags)
        }
    }
}
