package unnamed

/**
 * This pairs the detection handler with the failure callback.
 */
class QrCodeCallbacks(val onQrCodesDetected: FilterOrBarcodeHandler, val onQrCodesFailed: ErrorLaunchCallback)
