/*
 * Exposes the current user's QR code image as decoded bytes through LiveData, and forwards
 * analytics events to the app analytics service.
 */
package unnamed

import android.util.Base64
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IUserQRCodeRepository
import com.zalnovik.learning.services.InvalidResponseException
import com.zalnovik.learning.services.TokenAuthenticationFailedException
import com.zalnovik.learning.services.UnsuccessfulRequestException
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

class QrCodeViewModel @Inject constructor(
    private val currentUser: User,
    private val userQRCodeRepository: IUserQRCodeRepository,
    val glide: ImageRequestFactory,
    private val appAnalytics: AppAnalytics,
    val systemMessageUtil: DialogLauncher,
    val coroutineUtils: CoroutineScopeFactory
) : ViewModel() {

    /**
     * The liveData builder runs this block when the LiveData gains an active observer and emits
     * one byte array: the decoded image, or an empty array when the repository throws one of the
     * three caught request exceptions.
     */
    val qrCodeFlow = liveData {
        var bytes: ByteArray
        try {
            // Strips a PNG or JPEG data-URI prefix so only the Base64 payload reaches the decoder;
            // a string without either prefix passes through unchanged.
            val qrCodeBase64 = userQRCodeRepository.fetchUserQRCode()
                .replace("data:image/png;base64,", "")
                .replace("data:image/jpeg;base64,", "")

            bytes = Base64.decode(qrCodeBase64, 0)
            emit(bytes)
        } catch (e: UnsuccessfulRequestException) {
            bytes = ByteArray(0)
            emit(bytes)
        } catch (e: InvalidResponseException) {
            bytes = ByteArray(0)
            emit(bytes)
        } catch (e: TokenAuthenticationFailedException) {
            bytes = ByteArray(0)
            emit(bytes)
        }
    }

    fun trackEvent(event: AppAnalytics.AmplitudeEventType) = trackEvent(this, event)

    companion object {
        @JvmStatic
        fun trackEvent(viewModel: QrCodeViewModel, event: AppAnalytics.AmplitudeEventType) {
            // Each call logs the event with a newly created AmplitudeEventTracker as its
            // properties.
            viewModel.appAnalytics.logAmplitudeEventWithProperties(event, AmplitudeEventTracker())
        }
    }
}
