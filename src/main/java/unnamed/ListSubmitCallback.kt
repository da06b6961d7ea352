package unnamed

import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class ListSubmitCallback(private val fragment: LXPDetailFragment) : (List<*>) -> Unit {
    /**
     * Every list goes straight to showError, empty ones included.
     */
    override fun invoke(list: List<*>) {
        fragment.showError(list)
    }
}
