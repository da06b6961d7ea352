package unnamed

import android.os.Trace
import androidx.camera.view.PreviewView
import java.util.concurrent.ExecutorService

/**
 * Builds the preview and analysis use cases, binds both to the lifecycle owner, then attaches the
 * preview to the view.
 */
class CameraBindTask(
    private val holder: CameraSetup,
    private val lifecycleOwner: ND1,
    private val previewView: PreviewView,
) : Runnable {
    override fun run() {
        val setup = holder
        val owner = lifecycleOwner
        val view = previewView
        val providerWrapper = setup.providerSupplier.get()
        setup.cameraProvider = providerWrapper
        val filters = LinkedHashSet<LensFacingFilter>()
        // Only cameras matching lens facing value 1 are selected.
        filters.add(LensFacingFilter(1))
        setup.cameraSelector = LensFacingSelector(filters)
        val previewBuilder = PreviewUseCase.Builder()
        val previewConfig = PreviewConfig(ConfigBundle.copyOf(previewBuilder.config))
        ConfigValidator.validate(previewConfig)
        val previewUseCase = PreviewUseCase(previewConfig)
        previewUseCase.previewExecutor = PreviewUseCase.DEFAULT_PREVIEW_EXECUTOR
        setup.preview = previewUseCase
        val analysisBuilder = AnalysisUseCase.Builder()
        val analysisConfig = AnalysisConfig(ConfigBundle.copyOf(analysisBuilder.config))
        ConfigValidator.validate(analysisConfig)
        val analysisUseCase = AnalysisUseCase(analysisConfig)
        val executor: ExecutorService = setup.executor
        val callbacks = QrCodeCallbacks(
            FilterOrBarcodeHandler(0, owner, setup),
            ErrorLaunchCallback(owner, setup),
        )
        // The wrapped analyzer and its executor are set under the holder's own lock, nested inside
        // the use case's analyzer lock.
        synchronized(analysisUseCase.analyzerLock) {
            val analyzerHolder = analysisUseCase.analyzerHolder
            val wrapped = AnalyzerWrapper(callbacks)
            synchronized(analyzerHolder.lock) {
                analyzerHolder.analyzer = wrapped
                analyzerHolder.executor = executor
            }
            // This check must run before the assignment below, so notifyActive fires only when the
            // first analyzer is attached, not when one is replaced.
            if (analysisUseCase.analyzer == null) {
                analysisUseCase.notifyActive()
            }
            analysisUseCase.analyzer = callbacks
        }
        // The provider is prepared before its config is read for binding.
        setup.cameraProvider.prepare()
        val provider = setup.cameraProvider
        val cameraSelector = setup.cameraSelector
        val previewUC = setup.preview
        // The trace section is closed in finally, so it ends even when binding throws.
        Trace.beginSection(TraceLabels.shorten("CX:bindToLifecycle"))
        try {
            val config = provider.config
            var mode = 0
            // With no config, mode stays 0 and binding goes ahead.
            if (config != null) {
                val cameraConfig = config.cameraConfig
                checkNotNull(cameraConfig) { "CameraX not initialized yet." }
                mode = cameraConfig.info().mode
            }
            // Mode 2 is rejected with the concurrent-camera error before anything is bound.
            if (mode == 2) {
                throw UnsupportedOperationException(
                    "bindToLifecycle for single camera is not supported " +
                        "in concurrent camera mode, call unbindAll() first"
                )
            }
            CameraProviderHolder.bind(provider, 1)
            CaptureOptions.DEFAULT
            provider.bindToLifecycle(owner, cameraSelector, emptyList(), previewUC, analysisUseCase)
        } finally {
            Trace.endSection()
        }
        // The surface provider is attached only after a successful bind.
        val finalPreview = setup.preview
        finalPreview.setSurfaceProvider(view.surfaceProvider)
    }
}
