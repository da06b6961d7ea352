package unnamed

/**
 * Represents the type of media content.
 */
enum class CaptureMediaType {
    /**
     * Represents an image media type.
     */
    IMAGE,

    /**
     * Represents a video media type.
     */
    VIDEO
}
