/*
 * Click handler for the check-in detail screen that branches on the conversation's frequency. For
 * any frequency other than AsNeeded, it asks the view model to add a meeting for the conversation
 * id from the navigation arguments. For AsNeeded, it navigates to the meeting edit action for that
 * conversation.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment;
import com.zalnovik.learning.models.checkIns.ConversationFrequency;

public final class CheckInFrequencyClickListener implements View.OnClickListener {
    public final ConversationUiState dataSource;
    public final CheckInDetailFragment fragment;

    public CheckInFrequencyClickListener(ConversationUiState model, CheckInDetailFragment fragment) {
        this.dataSource = model;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationUiState dataSource = this.dataSource;
        CheckInDetailFragment fragment = this.fragment;
        // The state is cast to Success without a check, so this listener must only be attached
        // while the state is Success.
        if (((ConversationUiState.Success) dataSource).getConversationModel().getFrequency() != ConversationFrequency.AsNeeded) {
            CheckInDetailViewModel viewModel = fragment.getViewModel();
            String checkInId = fragment.getNavArgs().getConversationId();
            viewModel.addMeeting(checkInId, null);
            return;
        }
        String id = ((ConversationUiState.Success) dataSource).getConversationModel().getId();
        // A null conversation id is passed to the action as an empty string.
        MeetingDetailToEditAction action = new MeetingDetailToEditAction(null, id == null ? "" : id);
        NavHostFragment.findNavController(fragment).navigate(action);
    }
}
