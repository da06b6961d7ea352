package unnamed

/** What the camera captures for the smart-card detail (MediaCapture). */
enum class MediaCaptureType {
    IMAGE,
    VIDEO,
}
