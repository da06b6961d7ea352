package unnamed

import androidx.lifecycle.LiveDataScope
import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.NoCsodQRCodeException
import com.zalnovik.learning.models.QrCodeEmbeddedData

/**
 * Body of [MarkAttendanceViewModel.attendanceState]: a detected code is read as the portal's QR data,
 * completed with the selected part (an instructor scanning a learner) or the current user (a learner
 * scanning a part), and sent; a code without portal data fails with NoCsodQRCodeException.
 */
class AttendanceStateCollector(private val state: MarkAttendanceState, private val viewModel: MarkAttendanceViewModel) {

    suspend operator fun invoke(scope: LiveDataScope<MarkAttendanceState>) {
        if (state !is MarkAttendanceState.Success) {
            scope.emit(state)
            return
        }
        val part = viewModel.selectedIltSessionPart
        val data = state.QRCodes.firstNotNullOfOrNull { QrCodeEmbeddedData.parse(it.rawValue) }?.let {
            if (part != null) it.copy(sessionId = part.sessionId, scheduleId = part.scheduleId)
            else it.copy(userId = viewModel.currentUser.id)
        }
        if (data?.sessionId == null || data.scheduleId == null || data.userId == null) {
            scope.emit(MarkAttendanceState.Failure(state.user, "", NoCsodQRCodeException()))
            return
        }
        viewModel.pendingSessionId = data.sessionId
        viewModel.pendingScheduleId = data.scheduleId
        viewModel.pendingUserId = data.userId
        viewModel.logAnalyticsEvent(AppAnalytics.AmplitudeEventType.UPDATE_ATTENDANCE_ATTEMPT, viewModel.qrCodeType, null)
        scope.emit(viewModel.markAttendance(data))
    }
}
