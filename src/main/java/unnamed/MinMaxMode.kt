/*
 * Two-value switch that chooses between a minimum and a maximum.
 */
package unnamed

enum class MinMaxMode {
    Min,
    Max
}
