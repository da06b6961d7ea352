/*
 * Closes the camera frame once barcode detection on it finishes, whether it succeeded or failed,
 * releasing it back to the camera; the results are not read.
 */
package unnamed

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import timber.log.Timber

class BarcodeScanCompleteListener(private val scanner: ImageProxy) : OnCompleteListener<List<Barcode>> {
    override fun onComplete(it: Task<List<Barcode>>) {
        Timber.v("Barcode scanning complete")
        scanner.close()
    }
}
