/*
 * Wraps a measurement manager so that each call runs on Dispatchers.Default and returns a
 * CameraSession instead of suspending the caller. The abstract base declares only the API status
 * query and trigger registration. The Impl adds deletion, source, web source and web trigger
 * calls, which callers can reach only through the concrete type. Every method builds a fresh
 * CoroutineScope, starts an async job that calls the matching manager method, and converts the
 * resulting Deferred with asCameraSession.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract    class MeasurementRepository
{
    // The status value comes from the wrapped manager's getMeasurementApiStatus once the
    // background job finishes.
    abstract    fun getMeasurementApiStatus()   : CameraSession<Int>

    abstract    fun registerTrigger(trigger : Uri)  : CameraSession<Unit>

    /**
     * Runs each call of the wrapped measurement manager asynchronously on Dispatchers.Default.
    */
    class MeasurementRepositoryImpl(val mMeasurementManager  : MeasurementManagerImpl)   : MeasurementRepository()
    {
        override  fun getMeasurementApiStatus()
                    : CameraSession<Int>
            = CoroutineScope(Dispatchers.Default).async {
            // The scope is created per call and has no parent job, so the work is not tied to the
            // caller's lifetime; a failure from the manager is stored in the Deferred rather than
            // thrown here.
            mMeasurementManager.getMeasurementApiStatus()
        }.asCameraSession()

        override  fun registerTrigger(trigger: Uri)
                    : CameraSession<Unit>
            = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerTrigger(trigger)
        }.asCameraSession()

        fun deleteRegistrations(deletionRequest : DeletionRequest2)
                    : CameraSession<Unit>
            = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.deleteRegistrations(deletionRequest)
        }.asCameraSession()

        // event may be null and is handed to the manager unchanged.
        fun registerSource(
            attributionSource   : Uri,
            event   : InputEvent?
        ) : CameraSession<Unit>
            = CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerSource(attributionSource, event)
            }.asCameraSession()

        fun registerWebSource(request : ReservedMarkerD3)
                    : CameraSession<Unit>
            = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerWebSource(request)
        }.asCameraSession()

        fun registerWebTrigger(request : WebTriggerRequest)
                    : CameraSession<Unit>
            = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerWebTrigger(request)
        }.asCameraSession()
    }

}
