/*
 * When scanning yields any QR codes, this publishes them to the owner's state and unbinds all
 * camera use cases.
 */
package unnamed

import timber.log.Timber

class QrCodeResultsCoroutine(private val results: List<QRCode>, private val owner: CameraSetup) {
    suspend operator fun invoke() {
        if (results.isNotEmpty()) {
            Timber.v("QR Code")
            owner.state.value = results
            owner.cameraProvider.unbindAll()
        }
    }
}
