package unnamed

import com.google.android.gms.tasks.OnFailureListener

/**
 * Hands a failed scan to the analyzer's failure callback.
 */
class BarcodeScanFailureListener(private val callbacks: QrCodeCallbacks) : OnFailureListener {
    override fun onFailure(e: Exception) {
        callbacks.onQrCodesFailed.invoke(e)
    }
}
