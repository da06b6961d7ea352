package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TopicDetailLifecycleCollector(private val fragment: TopicDetailFragment) {
    suspend fun run() {
        // Collection stops when the fragment drops below STARTED and restarts on return, so run
        // suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels handling of an older state as soon as a newer one arrives.
            fragment.viewModel.uiState.collectLatest { uiState ->
                fragment.binding.mainContent.visibility =
                    if (uiState.isLoading) View.GONE else View.VISIBLE
                fragment.binding.toolbar.progressBar.visibility =
                    if (uiState.isLoading) View.VISIBLE else View.GONE

                if (uiState.isError) {
                    // An error while connected gets the generic error copy and icon; otherwise the
                    // offline copy is shown.
                    if (fragment.viewModel.networkUtil.isConnected()) {
                        fragment.binding.offlineState.show()
                        fragment.binding.mainContent.hide()
                        fragment.binding.previewImage.setImageDrawable(
                            fragment.resources.getDrawable(
                                R.drawable.ic_error_traingle,
                                null
                            )
                        )
                        fragment.binding.counterText.text =
                            fragment.getString(R.string.login_something_went_wrong)
                        fragment.binding.statusText.text =
                            fragment.getString(R.string.data_error)
                    } else {
                        fragment.binding.offlineState.show()
                        fragment.binding.mainContent.hide()
                        fragment.binding.counterText.text =
                            fragment.getString(R.string.res_offline_title)
                        fragment.binding.statusText.text =
                            fragment.getString(R.string.res_offline_desc)
                    }
                } else {
                    uiState.conversation?.let { conversation ->
                        val conversationCanRead =
                            conversation.participantData?.get(fragment.viewModel.user.id.toString())?.access == "View"

                        // The restore view appears for read-only or archived conversations.
                        fragment.binding.restoreView.visibility =
                            if (conversationCanRead || conversation.isArchived == true) View.VISIBLE else View.GONE

                        if (conversationCanRead) {
                            fragment.binding.restoreCheckInButton.visibility = View.GONE
                            // Read-only banner naming both participants
                            fragment.binding.title.text =
                                fragment.viewModel.checkInsLocalizations.value?.items?.get("Perf.Check-Ins.NotesPanel.readOnlyInfoBannerText")?.format(
                                    conversation.user1.target.run { "$firstName $lastName" },
                                    conversation.user2.target.run { "$firstName $lastName" }
                                )
                        } else {
                            val orgPreferenceModel =
                                fragment.tabsLazy.value.goalPreferenceResponse?.list?.firstOrNull()
                            // With no goal preference loaded yet, the feedback promotion is
                            // watched and the preferences are fetched; otherwise the menu is
                            // added.
                            if (orgPreferenceModel == null && fragment.lifecycleLazy.value == true) {
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                        fragment.viewModel.getFeedbackPromotionFlow.collectLatest {
                                            // The button appears only when the promotion targets
                                            // the user passed in the fragment arguments.
                                            if (it?.targetUserId == fragment.args.userId) {
                                                fragment.binding.getFeedbackButton.visibility =
                                                    View.VISIBLE
                                                fragment.viewModel.shouldShowGetFeedback.value =
                                                    false
                                            }
                                        }
                                    }
                                }
                                // The fetch runs in viewModelScope, so it is not cancelled with
                                // the view lifecycle.
                                fragment.viewModel.viewModelScope.launch {
                                    fragment.viewModel.fetchGoalPreferencesForFeedback()
                                }
                            } else if (fragment.lifecycleLazy.value == true) {
                                val menuHost = fragment.requireActivity()
                                // The menu provider is tied to the view lifecycle and is shown
                                // only while RESUMED.
                                menuHost.addMenuProvider(TopicDetailMenuProvider(fragment),
                                    fragment.viewLifecycleOwner,
                                    Lifecycle.State.RESUMED
                                )
                            }
                        }

                        // With no topic matching the argument id, the hint text becomes null and
                        // the guidance container is left unchanged.
                        val topic = conversation.topics.firstOrNull {
                            it.id == fragment.args.topicId
                        }
                        fragment.binding.hintText.text = topic?.title
                        topic?.guidance?.let {
                            fragment.wizardLazy.value?.setText(
                                fragment.binding.footerText,
                                it
                            )
                            fragment.binding.topicGuidanceContainer.visibility = View.VISIBLE
                        }
                    }

                    // After the snackbar is shown, pageIndex is reset to null.
                    uiState.userMessage?.let { messageRes ->
                        fragment.showSnackbarRes(fragment.binding.root, messageRes)
                        fragment.viewModel.pageIndex.value = null
                    }
                }
            }
        }
    }
}
