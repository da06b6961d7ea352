/*
 * Returns one of two values depending on kind. For 0 it returns the VideoPlayerViewModel scoped to
 * the detail fragment's navigation graph; for any other kind it returns the localized archived
 * text from the topics fragment's view model.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class ManageTopicsArchivedTextSupplier(val fragment: Fragment, private val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val detailFragment = fragment as LXPDetailFragment
                // View model scoped to the back stack entry of the fragment's graph
                val owner = detailFragment.findNavController().getBackStackEntry(detailFragment.graphId)
                return ViewModelProvider(owner, detailFragment.viewModelFactory)[VideoPlayerViewModel::class.java]
            }
            else -> {
                val topicsFragment = fragment as ManageTopicsFragment
                // Falls back to an empty string when the localization, its items or the key is
                // missing.
                return topicsFragment.viewModel.getLocalization()?.items?.get("Perf.Check-Ins.UsersView.archivedText") ?: ""
            }
        }
    }
}
