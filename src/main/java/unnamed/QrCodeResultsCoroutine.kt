package unnamed

class QrCodeResultsCoroutine(private val results: List<QrCodeResult?>, private val owner: QrCodeViewModel) {
    suspend operator fun invoke() {
        // An empty scan changes nothing. The camera stops only after the results have been
        // published.
        if (results.isNotEmpty()) {
            LogForestHolder.forest.verbose("QR Code")
            owner.qrCodeResults.value = results
            owner.cameraProvider.stop()
        }
    }
}
