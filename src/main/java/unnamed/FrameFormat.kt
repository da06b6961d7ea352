/*
 * Two-value enum that tells text frames from binary frames.
 */
package unnamed

enum class FrameFormat {
    Text,
    Binary
}
