package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.zalnovik.learning.models.IltSessionPartDetails
import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.QrCodeEmbeddedData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IIltMarkAttendanceRepository
import javax.inject.Inject

/**
 * The QR code scanner's state (ScanQRCodeFragment): the camera, and marking attendance with what a
 * scanned code carries. Without a selected session part the user scans a part's code for
 * themself; with one, an instructor scans learners' codes for that part.
 */
class MarkAttendanceViewModel @Inject constructor(
    val currentUser: User,
    private val markAttendanceRepository: IIltMarkAttendanceRepository,
    private val appAnalytics: AppAnalytics,
    val dialogHelper: DialogLauncher,
    val cameraHelper: CameraSetup
) : ViewModel() {

    var selectedIltSessionPart: IltSessionPartDetails? = null

    val qrCodeType: AmplitudeEventTracker.AmplitudeProperty
        get() = if (selectedIltSessionPart != null) AmplitudeEventTracker.AmplitudeProperty.USER_QR_CODE
        else AmplitudeEventTracker.AmplitudeProperty.PART_QR_CODE

    var pendingSessionId: String? = null
    var pendingScheduleId: String? = null
    var pendingUserId: Long? = null

    /**
     * (session, schedule, user) of each attendance marked on this screen.
     */
    var markedAttendances: Set<Triple<String, String, Long>> = emptySet()

    private val attendanceStateInput = MutableLiveData<MarkAttendanceState>()

    /**
     * The state the screen shows: a detected code (Success with its QR codes) is turned into the
     * portal's answer; other states pass as they are.
     */
    val attendanceState: LiveData<MarkAttendanceState> = attendanceStateInput.switchMap { state ->
        liveData { AttendanceStateCollector(state, this@MarkAttendanceViewModel)(this) }
    }

    fun setAttendanceState(state: MarkAttendanceState) {
        attendanceStateInput.value = state
    }

    suspend fun markAttendance(data: QrCodeEmbeddedData): MarkAttendanceState = markAttendanceRepository.markAttendance(data)

    fun logAnalyticsEvent(event: AppAnalytics.AmplitudeEventType, qrCodeType: AmplitudeEventTracker.AmplitudeProperty, error: String?) {
        val properties = AmplitudeEventTracker()
        properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.QR_CODE_TYPE, qrCodeType.value)
        error?.let { properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.ERROR_DETAILS, it) }
        appAnalytics.logAmplitudeEventWithProperties(event, properties)
    }

    override fun onCleared() {
        cameraHelper.executor.shutdown()
    }
}
