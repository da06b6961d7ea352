package unnamed

import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class ListSubmitCallback(private val fragment: LXPDetailFragment) : (List<*>) -> Unit {
    /**
     * Every list goes straight to showUploadErrors, empty ones included.
     */
    override fun invoke(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        fragment.showUploadErrors(list as List<PickedFile>)
    }
}
