/*
 * Adapts a CourseAction callback to the unified detail fragment by forwarding each action to its
 * onSmartCardAction handler.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment

class LxpActionHandler(private val fragment: UnifiedLoDetailFragment) :
    (CourseAction) -> Unit {
    override fun invoke(lxpAction: CourseAction) {
        fragment.onSmartCardAction(lxpAction)
    }
}
