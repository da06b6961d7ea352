/*
 * A single callback whose action is chosen by kind: 0 passes search text to a
 * ProviderLearningSearchViewModel, 1 sets the action state of a details fragment's buttons, and
 * any other kind navigates a playlist fragment to the generic web view, with value as webViewData
 * and the playlist description string as title. Target and value are cast without checks, so
 * target must match the kind, and value must be a String, or for kind 1 a Boolean or null; a
 * mismatch throws.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

class DetailsActionCallbacks(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val query = value as String
                // Blank input such as "  " is sent as an empty string, while other text is
                // forwarded untrimmed, so " java" stays " java".
                if (query.trim().length > 0) {
                    (target as ProviderLearningSearchViewModel).onSearchTextChanged(query)
                } else {
                    (target as ProviderLearningSearchViewModel).onSearchTextChanged("")
                }
            }
            1 -> {
                // A null value leaves both buttons unchanged.
                val show = value as Boolean?
                if (show != null) {
                    val fragment = target as LoDetailsModernBaseFragment
                    // Primary button follows the first primary action
                    if (!fragment.detailsFragmentViewModel.trainingActions.value.isNullOrEmpty()) {
                        val primaryAction = fragment.detailsFragmentViewModel.trainingActions.value
                            ?.firstOrNull { it.isPrimary }
                        if (primaryAction != null) {
                            fragment.binding?.primaryActionButton?.setActionState(show)
                        }
                    }
                    // Secondary button follows the first non-primary action
                    if (!fragment.detailsFragmentViewModel.trainingActions.value.isNullOrEmpty()) {
                        val secondaryAction = fragment.detailsFragmentViewModel.trainingActions.value
                            ?.firstOrNull { !it.isPrimary }
                        if (secondaryAction != null) {
                            fragment.binding?.secondaryActionButton?.setActionState(show)
                        }
                    }
                }
            }
            else -> NavigationUtils.findNavController(target as PlaylistDetailsModernFragment)
                .navigate(
                    R.id.graphGenericWebview,
                    BundleBuilder.createBundle(
                        "webViewData" to value as String,
                        "title" to (target as PlaylistDetailsModernFragment)
                            .getString(R.string.playlist_description)
                    ),
                    null
                )
        }
    }
}
