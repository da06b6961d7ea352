package unnamed

/**
 * One of the two dimensions: width or height.
 */
enum class Dimension {
    /**
     * Declaration order fixes the ordinals: Width is 0 and Height is 1.
     */
    Width, Height
}
