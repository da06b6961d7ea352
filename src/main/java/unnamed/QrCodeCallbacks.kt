/*
 * Camera analyzer that scans frames for QR codes with ML Kit and reports results through the two
 * constructor callbacks. Success and failure listeners run on the main thread, and completion
 * listeners handle the frame and close the scanner once the scan ends. A frame without a media
 * image is closed at once, and an exception thrown while setting up the scan is logged and passed
 * to onQrCodesFailed.
 */
package unnamed

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber

class QrCodeCallbacks(val onQrCodesDetected: (List<Barcode>) -> Unit, val onQrCodesFailed: (Exception) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Scans one camera frame for QR codes; the frame is closed when the scan completes.
     */
    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        try {
            val mediaImage = image.image
            // With no media image, nothing is scanned and no callback fires.
            if (mediaImage != null) {
                val inputImage = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
                // A new scanner is built for every frame and closed when its task completes.
                val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
                val scanner = BarcodeScanning.getClient(options)
                val task = scanner.process(inputImage)
                val executor = TaskExecutors.MAIN_THREAD
                task.addOnSuccessListener(executor) { onQrCodesDetected.invoke(it) }
                task.addOnFailureListener(executor, BarcodeScanFailureListener(this))
                task.addOnCompleteListener(BarcodeScanCompleteListener(image))
                task.addOnCompleteListener { scanner.close() }
            } else {
                image.close()
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            onQrCodesFailed.invoke(exception)
        }
    }
}
