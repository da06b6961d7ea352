/*
 * A Runnable that sets up CameraX on a CameraSetup holder. It gets the camera provider, selects
 * the back camera, builds preview and image-analysis use cases, binds them to the lifecycle owner,
 * and then attaches the preview to the PreviewView's surface. Barcodes from QrCodeCallbacks are
 * handled on the main dispatcher inside the owner's lifecycleScope.
 */
package unnamed

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraBindTask(
    private val holder: CameraSetup,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
) : Runnable {
    override fun run() {
        val setup = holder
        val owner = lifecycleOwner
        val view = previewView
        // The provider, selector and preview are stored on the holder, and later steps read them
        // back from it.
        val providerWrapper = setup.providerSupplier.get()
        setup.cameraProvider = providerWrapper
        setup.cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        val previewUseCase = Preview.Builder().build()
        setup.preview = previewUseCase
        val analysisUseCase = ImageAnalysis.Builder().build()
        val executor: ExecutorService = setup.executor
        // The analyzer runs on the holder's executor, so barcode handling moves to
        // Dispatchers.Main. Because it is launched in lifecycleScope, it is cancelled when the
        // lifecycle is destroyed.
        val callbacks = QrCodeCallbacks(
            { barcodes -> owner.lifecycleScope.launch(Dispatchers.Main) { handleDetectedBarcodes(barcodes, setup) } },
            ErrorLaunchCallback(owner, setup),
        )
        analysisUseCase.setAnalyzer(executor, callbacks)
        val provider = setup.cameraProvider
        val cameraSelector = setup.cameraSelector
        val previewUC = setup.preview
        // Preview and analysis are bound in one call, so both use the back camera selected above.
        provider.bindToLifecycle(owner, cameraSelector, previewUC, analysisUseCase)
        val finalPreview = setup.preview
        // The surface provider is attached only after the use cases are bound to the lifecycle.
        finalPreview.setSurfaceProvider(view.surfaceProvider)
    }
}
