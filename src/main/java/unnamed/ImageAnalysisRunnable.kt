/*
 * Runs one analysis pass for a camera frame. If the use case is still attached, it wraps the frame
 * with its tag bundle, timestamp, rotation and transform, then starts a barcode scan wired to the
 * QR code callbacks. Otherwise it fails the completer. The completer is settled as soon as the
 * scan is started, not when the scan ends.
 */
package unnamed

import timber.log.Timber

import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image

/**
 * Runs barcode scanning on the image unless the analyzer is detached, then completes [completer].
 */
class ImageAnalysisRunnable(
    private val analyzer: ImageAnalysisUseCase,
    private val imageProxy: androidx.camera.core.d,
    private val transform: Matrix,
    private val image: androidx.camera.core.d,
    private val cropRect: Rect,
    private val callbackHolder: AnalyzerCallbackHolder,
    private val completer: CallbackCompleter
) : Runnable {
    override fun run() {
        val analyzerUse = analyzer
        val proxy = imageProxy
        val matrix = transform
        val wrapperSource = image
        val rect = cropRect
        val holder = callbackHolder
        val done = completer
        if (analyzerUse.isAttached) {
            val tagBundle = proxy.V().b()
            val timestamp = proxy.V().c()
            // With output rotation enabled the reported rotation is 0; otherwise the use case's
            // relative rotation is passed through.
            val rotation = if (analyzerUse.outputImageRotationEnabled) 0 else analyzerUse.relativeRotation
            val imageInfo = ImageProxyTransform(tagBundle, timestamp, rotation, matrix)
            val wrappedProxy = ImageProxyWrapper(wrapperSource, null, imageInfo)
            if (!rect.isEmpty) {
                wrappedProxy.setCropRect(rect)
            }
            val callbacks = holder.callbacks as QrCodeCallbacks
            try {
                // The wrapper is closed here when there is no media image or when an exception
                // occurs; on the scan path it is passed to the complete listener instead.
                val mediaImage: Image? = wrappedProxy.image.i()
                if (mediaImage != null) {
                    val inputImage = InputImage.fromMediaImage(mediaImage, wrappedProxy.imageInfo.d())
                    val options = BarcodeScannerOptions(256)
                    val scanner = Helpers.getBarcodeScanner(options)
                    val task = scanner.detectInImage(inputImage)
                    val executor = TaskExecutors.mainThread
                    // Success and failure callbacks run on the main thread, while the complete
                    // listener is added without an executor.
                    task.addOnSuccessListener(executor, MainActivityStateObserver(callbacks, 1)::invoke)
                    task.addOnFailureListener(executor, BarcodeScanFailureListener(callbacks))
                    task.addOnCompleteListener(BarcodeScanCompleteListener(wrappedProxy))
                } else {
                    wrappedProxy.close()
                }
            } catch (exception: Exception) {
                // Any exception while starting the scan is logged and reported through
                // onQrCodesFailed instead of being thrown.
                Timber.e(exception)
                wrappedProxy.close()
                callbacks.onQrCodesFailed.invoke(exception)
            }
            // This is reached whether the scan started, the image was null or an exception was
            // caught.
            done.set(null)
        } else {
            // When the use case is detached, the frame is not analysed.
            done.setException(AnalysisCanceledException("ImageAnalysis is detached"))
        }
    }
}
