/*
 * Runs one of three actions chosen by kind. With 0 it passes the argument as a Throwable to
 * CourseLauncher.onScopeCompletion for the receiver scope. With 1 it cancels the receiver scope.
 * Any other value opens the given smart card from the receiver fragment through runWhenOnline with
 * that fragment's context.
 */
package unnamed

import com.zalnovik.learning.courseplayer.CourseLauncher
import com.zalnovik.learning.lxp.home.viewall.LXPFeedViewAllFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class FeedViewAllSmartCardClickHandler(val receiver: Any, val kind: Int) : (Any?) -> Any? {



    override fun invoke(p: Any?): Any? {
        // kind decides how receiver and p are cast, so a mismatched pair fails at the cast with
        // ClassCastException.
        return when(kind)
        {
            0 -> CourseLauncher.onScopeCompletion(receiver as CoroutineScope, p as Throwable)
            1 -> {
            (receiver as CoroutineScope).cancel()
            Unit
    }
            else ->{
                receiver as LXPFeedViewAllFragment
                val smartCardModel = p as SmartCardModel
                runWhenOnline(
                    receiver.requireContext(),
                    NavigateToSmartCard(receiver, smartCardModel)
                )
                Unit
        }
        }
    }
}
