/*
 * Suspending Kotlin calls over the platform MeasurementManager, which is fetched once from the
 * Context at construction and held in a property. Each working method suspends with
 * suspendCancellableCoroutine and passes the manager a DirectExecutor and a
 * ContinuationOutcomeReceiver wrapping the continuation, so the manager's callback resumes the
 * caller with its result or error. The deletion and web registration methods never reach the
 * manager: they call the matching unsupported() helper and then throw.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend wrappers around the AdServices [MeasurementManager].
 */
sealed class MeasurementApi {

    /**
     * Lint's API-level and class-verification checks are suppressed, so this class is only valid
     * to construct where MeasurementManager exists.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerImpl(
        context: Context,
    ) : MeasurementApi() {

        /**
         * The lookup is assigned to a non-null Kotlin type, so construction fails if the service
         * lookup returns null.
         */
        @JvmField
        val measurementManager: MeasurementManager = context.getSystemService(
            MeasurementManager::class.java
        )

        /**
         * The request is never read, and the suspend block throws before any continuation can
         * resume.
         */
        suspend fun deleteRegistrations(@Suppress("UNUSED_PARAMETER") deletionRequest: DeletionRequest2) {
            suspendCancellableCoroutine<Any> {
                DeletionRequestSupport.unsupported()
                throw NullPointerException()
            }
        }

        suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(DirectExecutor(), ContinuationOutcomeReceiver(continuation))
        }

        suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    DirectExecutor(),
                    ContinuationOutcomeReceiver(continuation),
                )
            }
        }

        suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerTrigger(
                    trigger,
                    DirectExecutor(),
                    ContinuationOutcomeReceiver(continuation),
                )
            }
        }

        suspend fun registerWebSource(@Suppress("UNUSED_PARAMETER") registerSourceRequest: WebSourceRegistrationRequest) {
            suspendCancellableCoroutine<Any> {
                WebSourceRequestSupport.unsupported()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(@Suppress("UNUSED_PARAMETER") registerTriggerRequest: WebTriggerRequest) {
            suspendCancellableCoroutine<Any> {
                WebTriggerRequestSupport.unsupported()
                throw NullPointerException()
            }
        }
    }
}
