package unnamed

/**
 * A QR code the camera saw, by its text.
 */
data class QRCode(val rawValue: String?)
