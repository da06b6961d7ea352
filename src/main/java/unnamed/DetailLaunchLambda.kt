/*
 * Starts collecting the detail fragment's card state from a coroutine scope. With the fragment's
 * feature flag on, collection starts once in a new coroutine. Otherwise the nested classes run it
 * through repeatOnLifecycle at STARTED, which starts a fresh collection each time the fragment
 * reaches STARTED and cancels it when the fragment drops below.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DetailLaunchLambda(private val fragment: LXPDetailFragment) {

    class DetailLoadLambda(private val fragment: LXPDetailFragment) {
        class DetailStartedLoadLambda(private val fragment: LXPDetailFragment) {
            suspend operator fun invoke() {
                fragment.observeCardState()
            }
        }

        class DetailStartedLambda(private val fragment: LXPDetailFragment) {
            suspend operator fun CoroutineScope.invoke() {
                // The receiver is the repeat block's own scope, so this child is cancelled
                // whenever the lifecycle leaves STARTED.
                launch {
                    DetailStartedLoadLambda(fragment)()
                }
            }
        }
        suspend operator fun invoke() {
            fragment.observeCardState()
        }
    }

    suspend operator fun CoroutineScope.invoke() {
        if (fragment.isFeatureEnabled) {
            launch { DetailLoadLambda(fragment)() }
        } else {
            // repeatOnLifecycle suspends here until the lifecycle is destroyed, so the calling
            // coroutine stays busy. The launch branch, by contrast, returns at once.
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { with(DetailLoadLambda.DetailStartedLambda(fragment)) { invoke() } }
        }

    }

}
