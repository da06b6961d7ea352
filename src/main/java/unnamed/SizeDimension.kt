/*
 * Names the two axes, Width and Height, as enum constants.
 */
package unnamed

enum class SizeDimension {
    Width, Height
}
