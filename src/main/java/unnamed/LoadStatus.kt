/*
 * Lists the two outcomes of a load step: a bound was reached, or loading finished.
 */
package unnamed

enum class LoadStatus {
    BoundReached,
    Finished
}
