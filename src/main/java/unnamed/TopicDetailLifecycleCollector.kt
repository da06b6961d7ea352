/*
 * Keeps the topic detail views in step with the view model's UI state while the fragment is at
 * least STARTED. While a state is loading, the progress bar replaces the content. An error shows
 * an error or offline message, chosen by connectivity. Otherwise the conversation decides between
 * a read-only banner and the goals menu, fills in the topic title and guidance, and shows any
 * pending snackbar message. run must be called from a coroutine, and it suspends until the
 * fragment's lifecycle is destroyed.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import kotlinx.coroutines.flow.collectLatest
import unnamed.FragmentUtils.showSnackbarRes

class TopicDetailLifecycleCollector(private val fragment: TopicDetailFragment) {
    /**
     * repeatOnLifecycle starts the block each time the fragment reaches STARTED and cancels it on
     * STOPPED, so states are never applied to the views while the fragment is stopped.
     */
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels work on a state when a newer one arrives; the fragment's
            // binding must be set whenever a state arrives, because a null binding throws.
            fragment.viewModel.uiState.collectLatest { uiState ->
                val binding = fragment.binding!!
                // The content and the progress bar always have opposite visibility: a loading
                // state hides the coordinator and shows the toolbar spinner.
                binding.coordinatorLayout.visibility =
                    if (uiState.isLoading) View.GONE else View.VISIBLE
                binding.toolbar.progressBar.visibility =
                    if (uiState.isLoading) View.VISIBLE else View.GONE

                // Both error cases show the content group and hide the coordinator; only the
                // online case swaps the preview image to the error triangle, so offline keeps
                // whatever image was set before.
                if (uiState.isError) {
                    if (fragment.viewModel.networkUtilWrapper.isConnected()) {
                        binding.contentGroup.show()
                        binding.coordinatorLayout.hide()
                        binding.previewImage.setImageDrawable(
                            fragment.resources.getDrawable(
                                R.drawable.ic_error_traingle,
                                null
                            )
                        )
                        binding.counterText.text =
                            fragment.getString(R.string.login_something_went_wrong)
                        binding.statusText.text =
                            fragment.getString(R.string.data_error)
                    } else {
                        binding.contentGroup.show()
                        binding.coordinatorLayout.hide()
                        binding.counterText.text =
                            fragment.getString(R.string.res_offline_title)
                        binding.statusText.text =
                            fragment.getString(R.string.res_offline_desc)
                    }
                } else {
                    // With no conversation, only the loading visibility and any user message below
                    // are applied.
                    uiState.conversation?.let { conversation ->
                        val conversationCanRead =
                            conversation.participantData?.get(fragment.viewModel.user.id.toString())?.access == "View"

                        // Content shows when the current user's participant entry has access
                        // exactly "View" or the conversation is archived; for example, an archived
                        // conversation with other access shows content and also gets the goals
                        // menu.
                        binding.contentLayout.visibility =
                            if (conversationCanRead || conversation.isArchived == true) View.VISIBLE else View.GONE

                        // The banner text comes from the lazily loaded text map, with two
                        // placeholders filled by the first and last names of user1 and user2; if
                        // that map is not loaded, the title is set to null.
                        if (conversationCanRead) {
                            binding.actionButton.visibility = View.GONE
                            // Read-only banner naming both participants
                            binding.title.text =
                                fragment.viewModel.lazyHolder.value?.items?.get("Perf.Check-Ins.NotesPanel.readOnlyInfoBannerText")?.format(
                                    conversation.user1.target.run { "$firstName $lastName" },
                                    conversation.user2.target.run { "$firstName $lastName" }
                                )
                        } else {
                            // The goals action: its provider clears the menu before inflating, so adding it
                            // again with a later state does not duplicate the item.
                            val menuHost = fragment.requireActivity()
                            // The provider is tied to the view lifecycle and RESUMED, so the menu
                            // item appears only while the view is resumed and is dropped when the
                            // view is destroyed.
                            menuHost.addMenuProvider(TopicDetailMenuCallback(fragment),
                                fragment.viewLifecycleOwner,
                                Lifecycle.State.RESUMED
                            )
                        }

                        // Picks the topic whose id matches the navigation argument; if none
                        // matches, the hint text is cleared and the guidance footer is left
                        // unchanged.
                        val topic = conversation.topics.firstOrNull {
                            it.id == fragment.args.topicId
                        }
                        binding.hintText.text = topic?.title
                        // The footer becomes visible whenever guidance exists, even if wizardLazy
                        // has no value and no markdown is rendered.
                        topic?.guidance?.let {
                            fragment.wizardLazy.value?.setMarkdown(
                                binding.footerText,
                                it
                            )
                            binding.footerLayout.visibility = View.VISIBLE
                        }
                    }

                    // Messages are shown only for non-error states; after each snackbar, pageIndex
                    // is reset to null.
                    uiState.userMessage?.let { messageRes ->
                        fragment.showSnackbarRes(binding.root, messageRes)
                        fragment.viewModel.pageIndex.value = null
                    }
                }
            }
        }
    }
}
