/*
 * Binds a Pair of strings to a title and subtitle binding, and offers a static helper that clears
 * a holder's flag.
 */
package unnamed

class PairBinder : ViewModelBinder {
    override fun bind(
        binder: DataBinding,
        model: Any?,
        errorMessage: ErrorMessageState?,
        networkConnectivityLiveData: NetworkConnectivityLiveData?
    ) {
        val binding = binder as PairTextBinder
        // A model that is not a Pair throws here.
        val pair = model as Pair<String, String>
        binding.setTitle(pair.first)
        binding.setSubtitle(pair.second)
    }

    companion object {
        @JvmStatic
        fun clearFlag(holder: Any) {
            val state = (holder as StateHolder).state
            if (state.flag) {
                state.flag = false
            }
        }
    }
}
