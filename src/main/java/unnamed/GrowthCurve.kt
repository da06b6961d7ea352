/*
 * Names the two growth shapes a caller can select: exponential or linear.
 */
package unnamed

enum class GrowthCurve {
    EXPONENTIAL,
    LINEAR
}
