/*
 * Waits three seconds after a failed attendance mark that carries an error message, then resets
 * the fragment's view model to Initialized for the current user.
 */
package unnamed

import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.qrCode.ScanQRCodeFragment
import kotlinx.coroutines.delay

class MarkAttendanceRetryLambda(private val state: MarkAttendanceState,private val fragment: ScanQRCodeFragment) {
    suspend operator fun invoke() {
        // The cast throws if the state is not a Failure, so callers must only invoke this for
        // failures.
        val error=(state as MarkAttendanceState.Failure).error
        // The if covers only the delay: an empty error skips the wait, but the reset below always
        // runs.
        if(error.isNotEmpty())
        delay(3000)

        // reset the state to Initialized after the failure
        fragment.viewModel.setAttendanceState(
            MarkAttendanceState.Initialized(
                fragment.viewModel.currentUser
            )
        )
    }
}
