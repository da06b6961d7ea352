package unnamed

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The scanner's camera: the back camera's preview on the screen and an analysis of its frames that
 * publishes the QR codes found in [state] (an empty list when the analysis failed) and then stops
 * the camera.
 */
class CameraSetup(private val context: Context) {

    val state = MutableLiveData<List<QRCode>>()

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    lateinit var providerSupplier: ListenableFuture<ProcessCameraProvider>
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var cameraSelector: CameraSelector
    lateinit var preview: Preview

    /**
     * Binds preview and analysis to [lifecycleOwner] once the camera provider is ready (CameraBindTask).
     */
    fun startCamera(lifecycleOwner: LifecycleOwner, previewView: PreviewView) {
        providerSupplier = ProcessCameraProvider.getInstance(context)
        providerSupplier.addListener(CameraBindTask(this, lifecycleOwner, previewView), ContextCompat.getMainExecutor(context))
    }
}

/**
 * The codes of one analysed frame, handed to [camera] (QrCodeResultsCoroutine).
 */
suspend fun handleDetectedBarcodes(barcodes: List<*>, camera: CameraSetup) {
    QrCodeResultsCoroutine(barcodes.map { QRCode((it as Barcode).rawValue) }, camera)()
}
