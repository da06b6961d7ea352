/*
 * Acts as a zero-argument supplier whose result depends on kind and on the type target is cast to.
 * It can return the conversationId argument of a fragment, a key built from a user's id and portal
 * string, a payload from fragment args, or a view model factory. It can also return Unit after
 * moving a pager back to its first page.
 */
package unnamed

import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.lxp.socialactions.LxpCommentActionsFragment
import com.zalnovik.learning.models.User
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import com.zalnovik.learning.skills.proficiency.ProficiencyListFragment

class SwitchingSupplier(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val arguments = (target as EditTopicDetailFragment).arguments
                // Missing arguments and a missing conversationId both give an empty string, so
                // this branch never returns null.
                if (arguments != null) {
                    val conversationId = arguments.getString("conversationId")
                    if (conversationId != null) {
                        return conversationId
                    }
                }
                return ""
            }
            1 -> {
                UserScopedKeys.enabled
                val user = target as User
                return UserScopedKeys.create(user.id, user.portalString)
            }
            2 -> return (target as LxpCommentActionsFragment).argsHolder.value.payload
            3 -> {
                val fragment = target as ObservationDetailsFragment
                // currentItem is written only when the pager is not already on page 0.
                if (fragment.binding.viewPager.currentItem != 0) {
                    fragment.binding.viewPager.currentItem = 0
                }
                return Unit
            }
            else -> return (target as ProficiencyListFragment).viewModelFactory
        }
    }
}
