/*
 * Handles a value sent to one of two fragments, with kind choosing which. Kind 0 treats the value
 * as the current set of trainings on a GoalAttachmentsFragment and refreshes its attachment list,
 * upload message, button and empty view. Any other kind treats the value as a TrainingAction
 * chosen in a MoreActionsFragment, loads the training context into the transcript action view
 * model and navigates. The fragment must match the kind, or the cast throws.
 */
package unnamed

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.zalnovik.learning.R
import com.zalnovik.learning.common.MoreActionsFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

import kotlin.jvm.functions.Function1

class FragmentSelectionHandler(private val fragment: Fragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                run {
                    val context = fragment as GoalAttachmentsFragment
                    val fragConfig = context.unusedLazy
                    // If reading the adapter throws, the whole update is skipped and no view is
                    // touched.
                    val adapter = try {
                        context.attachmentAdapter.value
                    } catch (e: Exception) {
                        return@run
                    }
                    // The value may be null here. In that case set!! below throws, and the outer
                    // catch logs the error and returns.
                    val set = p1 as Set<Training>?
                    try {
                        adapter.submitList(set!!.toList())
                        // Remaining uploads is the configured limit minus the current count. For
                        // example, a limit of 5 with 2 trainings gives 3, which picks the plural
                        // form and fills the message.
                        val totalRemainingUploads = (fragConfig.value).toInt() - set.size
                        val uploadSize =
                            NumberUtils.formatFileSize(
                                (context.maxFileSizeLazy.value).toLong()
                            )
                        context.binding!!.textViewAttachmentMessage.run {
                            text =
                                context.resources.getQuantityString(
                                    R.plurals.upload_up_to_attachments_maximum_upload,
                                    totalRemainingUploads,
                                    totalRemainingUploads, uploadSize
                                )
                        }
                        // The button stays enabled only while the count is below the limit, so 5
                        // of 5 disables it.
                        context.binding!!.buttonUploadAttachment.isEnabled = set.size < (fragConfig.value).toInt()
                        // When hasMoreComments is false, the upload controls are hidden and the
                        // empty view shows only for an empty set. Otherwise the list is always
                        // shown.
                        if (!context.viewModel.hasMoreComments) {
                            context.binding!!.buttonUploadAttachment.hide()
                            context.binding!!.textViewAttachmentMessage.hide()
                            if (set.isNullOrEmpty()) {
                                context.binding!!.textViewNoTaskTarget.text =
                                    context.getString(
                                        R.string.res_no_task_target,
                                        context.maxFileCountLazy.value
                                    )
                                context.binding!!.textViewThereAreNoGeneric.text =
                                    context.getString(
                                        R.string.res_there_are_no_generic,
                                        context.maxFileCountLazy.value
                                    )
                                context.binding!!.attachmentListRecyclerView.hide()
                                context.binding!!.noAttachmentView.show()
                            } else {
                                context.binding!!.attachmentListRecyclerView.show()
                                context.binding!!.noAttachmentView.hide()
                            }
                        } else {
                            context.binding!!.attachmentListRecyclerView.show()
                            context.binding!!.noAttachmentView.hide()
                        }
                    } catch (e: Exception) {
                        Log.e("FragmentSelectionHandler", "Attachment view update failed", e)
                        return@run
                    }
                }
            }

            else -> {
                run {
                    val action = p1 as TrainingAction
                    val context = fragment as MoreActionsFragment
                    val fragConfig = context.transcriptActionViewModel.value
                    // The view model is filled before navigate is called, so it already holds the
                    // training, action, metadata and option when the reasons screen opens.
                    fragConfig.training = context.moreActionsViewModel.training
                    fragConfig.trainingAction = action
                    fragConfig.metaData = context.moreActionsViewModel.curriculumEventMetaData
                    fragConfig.setSelectedOption(context.moreActionsViewModel.parentName)
                    fragConfig.guidanceLiveData.value = ""
                    val string = fragConfig.training.loId
                    // Local metadata is looked up by a key built from the user's portal string,
                    // the user id and the training's loId.
                    fragConfig.metaLiveData = fragConfig.trainingMetaRepository.fetchLocal(
                        Training.makeKey(
                            fragConfig.user.portalString,
                            fragConfig.user.id,
                            string
                        )
                    )
                    // The more-actions graph id is passed as the only navigation argument, and no
                    // nav options are given.
                    val argument = bundleOf(
                        "CALLER_GRAPH_ID" to R.id.graphMoreActions
                    )
                    NavigationUtils.findNavController(context).navigate(
                        R.id.showTranscriptActionSelectReasonsScreen,
                        argument,
                        null
                    )
                }
            }
        }
    }
}
