/*
 * Starts CameraX setup once the holder's camera provider future resolves. Under the holder's lock
 * it chains the provider into cameraX's init step on the default executor. It then registers a
 * listener that reports the outcome to the completer.
 */
package unnamed

internal class CameraProviderInitializer(
    private val owner: CameraProviderHolder,
    private val cameraX: CourseRecord
) : CompleterAttacher {
    override fun initializeCameraX(completer: CallbackCompleter): Any {
        synchronized(owner.lock) {
            val cameraProviderFuture = ChainedFuture.wrap(owner.cameraProvider)
            val initFuture = FutureUtils.transform(
                cameraProviderFuture,
                AsyncTransform(cameraX::initCameraForProvider),
                CameraExecutors.defaultExecutor()
            )
            initFuture.addListener(
                FutureUtils.CallbackRunnable(initFuture, ResultCallbackAdapter(completer, cameraX)),
                CameraExecutors.defaultExecutor()
            )
        }
        return "ProcessCameraProvider-initializeCameraX"
    }
}
