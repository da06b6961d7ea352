/*
 * Runs one of five zero-argument actions chosen by kind, casting the target to whatever type that
 * case needs. The cases drain a registry's entry factories, read the first goal preference of a
 * task fragment, call a stored action, confirm the More menu's forget-me step, or pick the
 * navigation graph id for the curriculum detail screen.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.moreMenu.MoreMenuAction
import com.zalnovik.learning.moreMenu.MoreMenuFragmentCompose
import kotlinx.coroutines.launch

class MultiCaseFunction0(private val kind: Int, private val target: Any) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Calls every factory and flattens their lists, then clears the factories, so a second
        // call returns an empty list.
        0 -> run { val c = target as TypeRegistry; val list = c.entryFactories.flatMap { it() }; c.entryFactories = emptyList(); list }
        // Returns the first preference entry; an empty list gives null.
        1 -> (target as CreateUpdateTaskTargetFragment).viewModelLazy.value.let { val r = it.goalPreferenceResponse; if (r != null) { val l = r.list; if (l != null) l.firstOrNull() else null } else null }
        2 -> run { val a = target as () -> Unit; a() }
        // The More menu's forget-me confirm step (MoreMenuAction holds it).
        3 -> MoreMenuAction(target as MoreMenuFragmentCompose, MoreMenuAction.FORGET_ME_CONFIRM).invoke()
        else -> run { val c = target as UnifiedCurriculumDetailFragment; if (c.isFromMultiNav()) { Timber.v("Unified Detail graphId isFromMultiNav is true"); c.arguments?.getInt("graphId", R.id.navUnifiedCurriculumDetail) ?: R.id.navUnifiedCurriculumDetail } else { Timber.v("Unified Detail graphId isFromMultiNav is false"); R.id.navUnifiedCurriculumDetail } } }
}
