/*
 * Casts its argument to a list of strings and passes it to the fragment's showError.
 */
package unnamed

import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class LXPDetailListHandler(private val fragment: LXPDetailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val listValue: List<String> = value as List<String>
        fragment.showError(listValue)
    }
}
