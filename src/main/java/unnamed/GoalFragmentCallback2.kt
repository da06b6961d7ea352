/*
 * Single callback class whose caseIndex picks one of three behaviours, with target and argument
 * cast to different types per case. Case 0 shows a date-range warning toast. Case 1 handles the
 * result of deleting an attachment by removing it locally and reloading the list on success. Any
 * other index forwards a smart card id to a function held in target. A wrong type for p1, target
 * or argument throws ClassCastException.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GoalFragmentCallback2(val caseIndex: Int, val target: Any?, val argument: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val isVisible = p1 as Boolean
                // A false value does nothing, and the warning flag is reset only after a toast is
                // shown.
                if (isVisible) {
                    val message = this.argument as SpannableStringBuilder
                    // Asterisks are stripped from the spanned text before it is inserted into the
                    // localized message.
                    val parsedDate = message.toString().replace("*", "")
                    val fragment = this.target as CreateUpdateGoalFragment
                    val goalLocalization = fragment.goalPreferenceData()?.localizations?.goals?.localization

                    val formattedToast = fragment
                        .getString(
                            R.string.one_or_more_tasks_targets_dates_are_not_within_the_goal_date_range,
                            parsedDate,
                            goalLocalization
                        )
                    CommUtilsKt.showToast(Toast.LENGTH_LONG, fragment, formattedToast)
                    fragment.goalViewModel().showDateRangeWarning.value = false
                }
                return Unit
            }

            1 -> {
                val response = p1 as Resource<*>
                val fragment = this.target as GoalAttachmentsFragment
                val gv = fragment.viewModel
                // A mutable copy is edited and then written back whole. If the state is null, the
                // find and removal are skipped and null is written back.
                val selectedFiles = gv.selectedFilesState.value?.toMutableSet()
                val attachmentToDelete = this.argument as GoalAttachmentBean.FileData

                // A file matches only when both id and fileSize are equal. Only a match with a
                // non-null path starts the IO-dispatched file coroutine.
                selectedFiles
                    ?.find { bean -> bean.id == attachmentToDelete.id && bean.fileSize == attachmentToDelete.fileSize }
                    ?.let { item ->
                        item.filePath?.let { path ->
                            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                AttachmentFileCoroutine(fragment, path)
                            }
                        }
                    }
                // Removal uses the same id and size test, so every matching entry is dropped, not
                // only the first.
                selectedFiles?.removeIf { bean -> bean.id == attachmentToDelete.id && bean.fileSize == attachmentToDelete.fileSize }
                fragment.viewModel.selectedFilesState.value = selectedFiles

                // The submitting flag is true only while loading. It is cleared on both success
                // and error.
                when (response.status) {
                    ResultStatus.LOADING -> {
                        fragment.mainActivityViewModel.isSubmitting.postValue(true)
                    }

                    ResultStatus.SUCCESS -> {
                        fragment.mainActivityViewModel.isSubmitting.postValue(false)
                        // A missing goal id becomes 0, which is still passed to getAttachments.
                        val goalId: Int = gv.goalIdState.value ?: 0
                        gv.viewModelScope.async { gv.getAttachments(goalId) }
                    }

                    ResultStatus.ERROR -> {
                        fragment.mainActivityViewModel.isSubmitting.postValue(false)
                    }
                }
                return Unit
            }

            else -> {
                // This cast throws if p1 is not a SmartCardModel, even though the id comes from
                // argument.
                p1 as SmartCardModel
                val data = this.argument as SmartCardModel
                val configId = data.smartCardId

                @Suppress("UNCHECKED_CAST")
                val onSmartCardSelected = this.target as Function1<Any?, Any?>
                onSmartCardSelected.invoke(configId)
                return Unit
            }
        }
    }
}
