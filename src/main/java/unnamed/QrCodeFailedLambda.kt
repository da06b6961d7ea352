/*
 * On a failed QR read, logs it, publishes an empty list as the view model's state, then calls
 * unbindAll on its camera provider.
 */
package unnamed

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope

class QrCodeFailedLambda(@JvmField val viewModel: CameraSetup) {

  suspend operator fun invoke(scope: CoroutineScope) {
    Timber.v("QR Code failed")
    viewModel.state.setValue(emptyList())
    val cameraProvider = viewModel.cameraProvider
    cameraProvider.unbindAll()
  }
}
