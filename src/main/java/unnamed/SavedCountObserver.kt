/*
 * Shows each new saved count as text in the fragment's countText view and logs it at verbose
 * level.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.transcript.LearningsFragment

class SavedCountObserver(
    private val accessibilityDelegate: LearningsFragment,
) : Function1<Int, Unit> {
    override fun invoke(savedCount: Int) {
        accessibilityDelegate.binding.countText.text = savedCount.toString()
        Timber.v("NEW savedCount " + savedCount)
    }
}
