/*
 * Holds the refresh, prepend and append states. hasError and allNotLoading are computed once, at
 * construction.
 */
package unnamed

data class LoadStates(
    val refresh: LoadState2,
    val prepend: LoadState2,
    val append: LoadState2,
) {
    val hasError: Boolean =
        refresh is LoadState2.LoadStateError ||
            append is LoadState2.LoadStateError ||
            prepend is LoadState2.LoadStateError

    val allNotLoading: Boolean =
        refresh is LoadState2.LoadStateNotLoaded &&
            append is LoadState2.LoadStateNotLoaded &&
            prepend is LoadState2.LoadStateNotLoaded

    companion object {
        /**
         * For IDLE, allNotLoading is true and hasError is false.
         */
        val IDLE = LoadStates(
            LoadState2.LoadStateNotLoaded.Incomplete,
            LoadState2.LoadStateNotLoaded.Incomplete,
            LoadState2.LoadStateNotLoaded.Incomplete,
        )
    }
}
