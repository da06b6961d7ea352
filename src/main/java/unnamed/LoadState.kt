/*
 * A two-value load state, Initialized or Updated, carrying no data.
 */
package unnamed

enum class LoadState {
    Initialized,
    Updated;
}
