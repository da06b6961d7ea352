/*
 * Builds one of two view models, chosen by the id given at construction. Id 0 yields the detail
 * fragment's view model, and any other id yields the note sheet's MeetingNoteViewModel. The
 * fragment is cast to the type the id expects, so a mismatch throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.checkIns.personalNote.MarkdownBottomSheetFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class SocialActionOrNoteViewModelInitializer(
    private val `$id`: Int,
    private val `$fragment`: Fragment
) : Function0<Any> {
    override fun invoke(): Any {
        when (`$id`) {
            0 -> {
                val feature = (`$fragment` as LXPDetailFragment)
                if (feature.isFeatureEnabled) {
                    // The third argument combines the card id with this fragment instance's hash
                    // code.
                    return FragmentViewModels.getViewModel(
                        feature,
                        feature.viewModelFactory,
                        feature.args.cardId + feature.hashCode()
                    )
                } else {
                    // Scoped to the back stack entry of the fragment's graph, so destinations in
                    // that graph share one SocialActionViewModel.
                    val owner = NavHostFragment.findNavController(feature)
                        .getBackStackEntry(feature.graphId)
                    val vmFactory = feature.viewModelFactory
                    return ViewModelProvider(owner, vmFactory)[SocialActionViewModel::class.java]
                }
            }

            else -> {
                val fragment = `$fragment` as MarkdownBottomSheetFragment
                val parentFragment = fragment.requireParentFragment()
                val factory = fragment.viewModelFactory

                // Scoped to the parent fragment, so the sheet and its parent get the same
                // instance.
                return ViewModelProvider(parentFragment, factory)[MeetingNoteViewModel::class.java]
            }
        }
    }
}
