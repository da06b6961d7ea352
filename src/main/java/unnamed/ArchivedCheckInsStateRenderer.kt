/*
 * Maps each CheckInsState onto the fragment's view binding by showing or hiding the progress, list
 * and empty views, and passes the list to the adapter on success.
 */
package unnamed

import timber.log.Timber

internal class ArchivedCheckInsStateRenderer(
    private val fragment: ArchivedCheckInsFragment
) {

    fun render(state: CheckInsState) {
        // The !! throws if the binding is null, so render must only run while the fragment's view
        // exists.
        val binding = fragment.binding!!

        when (state) {

            // Loading only shows the progress container, so the list and empty views keep whatever
            // visibility the previous state gave them.
            CheckInsState.Loading -> {
                binding.progressBarContainer.show()
                Timber.v("ArchivedCheckInsFragment::Loading")
            }

            is CheckInsState.Success -> {
                binding.progressBarContainer.hide()
                binding.archivedCheckIns.show()
                binding.emptyCheckInsState.hide()
                Timber.v("ArchivedCheckInsFragment::SUCCESS")
                fragment.adapter.value.submitList(state.archivedCheckinsList)
            }

            is CheckInsState.Empty -> {
                binding.progressBarContainer.hide()
                binding.archivedCheckIns.hide()
                binding.emptyCheckInsState.show()
                Timber.v("ArchivedCheckInsFragment::Empty")
            }
        }
    }
}
