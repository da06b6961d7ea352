/*
 * Single-argument callback chosen by mode. Mode 0 sets the target string as a test tag on a
 * semantics scope. Any other mode handles a picked language value for the unified event detail
 * fragment held as target. When the detail state allows that language for the event's id, it
 * re-registers a LanguageSelectionListener under the LangSelection result key.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment

class UnifiedEventLambda
    constructor(
        private val target: Any?,
        private val mode: Int
    ) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val c: SemanticsScope = p1 as SemanticsScope
                val a: String = target as String
                SemanticsHelper.setTestTag(c, a)
                return Unit
            }
            else -> {
                // p1 is typed as nullable, but a null value throws at the !! check below.
                val l: Int? = p1 as Int?
                val c = target as UnifiedEventDetailFragment
                val state = c.detailRepoLazy.value as JourneyDetailState
                if (state.canSelectLanguage(l!!, c.argsLazy.value.id)) {
                    val activity: FragmentActivity? = c.getActivity()
                    if (activity != null) {
                        val fragmentManager: FragmentManager? = activity.getSupportFragmentManager()
                        if (fragmentManager != null) {
                            // Any existing LangSelection listener is cleared before the new one is
                            // set, and each step is skipped when the fragment has no activity.
                            fragmentManager.clearFragmentResultListener("LangSelection")
                        }
                    }
                    val activity2: FragmentActivity? = c.getActivity()
                    if (activity2 != null) {
                        val fragmentManager2: FragmentManager? = activity2.getSupportFragmentManager()
                        if (fragmentManager2 != null) {
                            val str: String = "LangSelection"
                            // Binding to the view lifecycle owner removes the listener once the
                            // fragment's view is destroyed.
                            fragmentManager2.setFragmentResultListener(str, c.getViewLifecycleOwner(), LanguageSelectionListener(c))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
