/*
 * Turns the fragment's swipe-to-refresh on or off from each observed Boolean and ignores null
 * values.
 */
package unnamed

import com.zalnovik.learning.transcript.LearningsFragment

class LearningsEnabledObserver(private val fragment: LearningsFragment) : ChangeObserver<Boolean> {
    override fun onChanged(value: Boolean?) {
        value?.let { fragment.binding.swipeRefresh.isEnabled = it }
    }
}
