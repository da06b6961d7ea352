package unnamed

import timber.log.Timber

class BarcodeScanCompleteListener(private val scanner: BarcodeScanner) : RefreshCallback {
    /**
     * Closes the scanner when the task completes. The task argument is not read.
     */
    override fun onComplete(it: LoadTask) {
        Timber.v("Barcode scanning complete")
        scanner.close()
    }
}
