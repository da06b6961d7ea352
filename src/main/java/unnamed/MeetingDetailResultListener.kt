/*
 * Handles three unrelated callbacks, and `target` means something different in each: an
 * AtomicReference for the screen-flash hook, a String for the query filter, and a
 * MeetingDetailFragment for the request result. The request result reads the selected more-option
 * and the meeting from the bundle, then branches on the parsed action. Edit navigates, delete
 * opens a confirm dialog, and mark complete, reopen and cancel each swap the view model's UI state
 * to a new MeetingUiState tagged with the matching action before launching the matching coroutine
 * in the view model scope.
 */
package unnamed

import timber.log.Timber

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MoreOptionMeetingDetailAction
import com.zalnovik.learning.models.checkIns.TimezoneModel
import io.objectbox.query.QueryFilter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Only the cast in the method being called applies, so a target of another type throws
 * ClassCastException there.
 */
class MeetingDetailResultListener(val target: Any) :
    CallbackHost.CompleterAttacher,
    QueryFilter<Any>,
    RequestResultListener {

    /**
     * Wraps the completer in a ScreenFlashCallback, publishes it through the AtomicReference
     * target, and returns a fixed label string.
     */
    override fun onScreenFlashApplied(callbackCompleter: CallbackHost.CallbackCompleter): Any {
        val task = ScreenFlashCallback(callbackCompleter)
        (target as AtomicReference<Any>).set(task)
        return "OnScreenFlashUiApplied"
    }

    /**
     * Keeps only timezone models whose portalUserKey equals the target string; an argument of
     * another type throws at the cast.
     */
    override fun keep(timezoneModel: Any): Boolean {
        return (timezoneModel as TimezoneModel).portalUserKey == target as String
    }

    override fun onResult(requestKey: String, bundle: Bundle) {
        // A missing option yields an empty string, and valueOf then throws
        // IllegalArgumentException, because no enum constant has an empty name.
        val selectedMoreOption = bundle.getString("key_selected_more_option", "")
        // On API 33 and up the helper reads the meeting; older versions use the untyped
        // getParcelable with a safe cast, so a value that is not a Meeting becomes null.
        val meeting: Meeting? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MeetingBundleHelper.getMeeting(bundle)
        } else {
            bundle.getParcelable<Parcelable>("meeting") as? Meeting
        }
        val pageSize = MoreOptionMeetingDetailAction.valueOf(selectedMoreOption!!)
        val fragment = target as MeetingDetailFragment
        when (pageSize) {
            MoreOptionMeetingDetailAction.EDIT_MEETING -> {
                // Editing needs only the meeting id from the fragment's nav args, not the meeting
                // parsed from the bundle.
                val action = MeetingDetailToEditAction(fragment.navArgs.meetingId, null)
                NavigationUtils.findNavController(fragment).navigate(action)
                Timber.v("MeetingDetailFragment:: EDIT_MEETING")
            }
            MoreOptionMeetingDetailAction.MARK_COMPLETE -> {
                // A null meeting skips the state change and the coroutine, but the log line below
                // still runs.
                meeting?.let {
                    val viewModel = fragment.meetingViewModel
                    val conversationId = fragment.navArgs.conversationId

                    // The compare-and-set loop retries until the swap lands, so the coroutine is
                    // launched once and only after the new state is in place; a concurrent writer
                    // just forces another pass.
                    while (true) {
                        val oldState = viewModel.uiState.value
                        val newState = MeetingUiState(
                            true,
                            false,
                            MeetingDetailAction.MARK_COMPLETE_MEETING,
                        )
                        if (viewModel.uiState.compareAndSet(oldState, newState)) {
                            viewModel.viewModelScope.launch(
                                block = MarkMeetingCompletedCoroutine(it, viewModel, conversationId)
                            )
                            break
                        }
                    }
                }
                Timber.v("MeetingDetailFragment:: MARK_COMPLETE")
            }
            MoreOptionMeetingDetailAction.REOPEN -> {
                meeting?.let {
                    val viewModel = fragment.meetingViewModel
                    val conversationId = fragment.navArgs.conversationId

                    // Same retry loop as mark complete, but it tags the state with REOPEN_MEETING
                    // and launches the change submitter.
                    while (true) {
                        val oldState = viewModel.uiState.value
                        val newState = MeetingUiState(
                            true,
                            false,
                            MeetingDetailAction.REOPEN_MEETING,
                        )
                        if (viewModel.uiState.compareAndSet(oldState, newState)) {
                            viewModel.viewModelScope.launch(
                                block = MeetingChangeSubmitter(it, viewModel, conversationId)
                            )
                            break
                        }
                    }
                }
                Timber.v("MeetingDetailFragment:: REOPEN")
            }
            MoreOptionMeetingDetailAction.CANCEL -> {
                meeting?.let {
                    val viewModel = fragment.meetingViewModel
                    val conversationId = fragment.navArgs.conversationId

                    // Same retry loop again, tagging the state with CANCEL_MEETING before
                    // launching the cancel action.
                    while (true) {
                        val oldState = viewModel.uiState.value
                        val newState = MeetingUiState(
                            true,
                            false,
                            MeetingDetailAction.CANCEL_MEETING,
                        )
                        if (viewModel.uiState.compareAndSet(oldState, newState)) {
                            viewModel.viewModelScope.launch(
                                block = CancelMeetingAction(it, viewModel, conversationId)
                            )
                            break
                        }
                    }
                }
                Timber.v("MeetingDetailFragment:: CANCEL")
            }
            MoreOptionMeetingDetailAction.DELETE -> {
                // A detached fragment has no context, so no dialog appears; unlike the other
                // branches, this one logs nothing.
                val context = fragment.context
                if (context != null) {
                    val formatter = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                    val util = fragment.meetingViewModel.systemMessageUtil
                    val t = fragment.getString(R.string.delte_meeting_alert_title)
                    val localization = fragment.meetingViewModel.localization
                    // A missing localization, items map or entry all fall back to an empty
                    // description. Confirm runs DispatchLambda3 with variant 1 on the fragment,
                    // and dismiss uses DeleteMeetingDismissLambda.
                    val description =
                        localization?.items?.get("Perf.Check-Ins.CurrentConversation.deleteMeetingModal.description")
                            ?: ""

                    // Launch confirm dialog
                    util.createAlertDialog(
                        context,
                        t,
                        description,
                        R.string.confirm,
                        R.string.alert_dialog_cancel,
                        DispatchLambda3(fragment, 1),
                        DeleteMeetingDismissLambda(),
                        true,
                    )
                }
            }
        }
    }
}
