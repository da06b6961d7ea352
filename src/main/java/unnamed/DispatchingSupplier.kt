/*
 * Supplies a value on demand from one of four owners, picked by an integer code fixed at
 * construction. Each branch casts owner to the type it expects, so a code paired with the wrong
 * owner fails with a cast exception. Any code other than 0, 1 or 2 falls to the last branch.
 */
package unnamed

import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.goals.ManageByBottomSheetDialogFragment
import com.zalnovik.learning.models.getThemeColors

import okio.internal.ResourceFileSystem

// Several no-argument lambdas merged into one class; [kind] selects the one that runs on [owner].
class DispatchingSupplier(
    private val owner: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> (owner as CurriculumDetailsModernFragment).viewModelFactory
        1 -> (owner as ManageByBottomSheetDialogFragment).let { f ->
            f.viewModel.theme.getTheme().target?.getThemeColors(f.requireContext())
        }
        2 -> ResourceFileSystem.b(owner as ResourceFileSystem)
        else -> (owner as UpcomingMeetingsViewModel).repository.localCheckInsLocalization
    }
}
