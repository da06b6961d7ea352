/*
 * Click handler for the manage-by sheet's confirm button. When the view model holds a selection,
 * it posts the selected team member to the parent fragment manager under the
 * MANAGED_BY_SCREEN_SELECTED_ITEM key. It then pops the navigation back stack.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalnovik.learning.goals.ManageByBottomSheetDialogFragment;
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse;

import kotlin.Pair;
import kotlin.Unit;

public final class ManageByConfirmListener implements View.OnClickListener {
    public final ManageByBottomSheetDialogFragment fragment;

    public ManageByConfirmListener(ManageByBottomSheetDialogFragment manageByBottomSheetDialogFragment) {
        this.fragment = manageByBottomSheetDialogFragment;
    }

    /**
     * Sends a result only when a member is selected. The sheet closes (popBackStack) in both cases.
     */
    @Override
    public final void onClick(View view) {
        SearchTeamMemberResponse.SearchTeamMember searchTeamMember;
        ManageByBottomSheetDialogFragment manageByBottomSheetDialogFragment = this.fragment;
        if (manageByBottomSheetDialogFragment.getViewModel().selectedMember.getValue() != null) {
            Bundle bundle = new Bundle();
            // The pair's Integer half is ignored; only the member in the second half is sent.
            Pair<Integer, SearchTeamMemberResponse.SearchTeamMember> value = manageByBottomSheetDialogFragment.getViewModel().selectedMember.getValue();
            // The value is read a second time here, so it is null-checked again; if it is null,
            // the bundle carries a null member.
            if (value != null) {
                searchTeamMember = value.getSecond();
            } else {
                searchTeamMember = null;
            }
            bundle.putParcelable("MANAGED_BY_SCREEN_SELECTED_ITEM", searchTeamMember);
            Unit unit = Unit.INSTANCE;
            // The result goes to the parent fragment manager, so a listener registered there with
            // the same key receives it.
            manageByBottomSheetDialogFragment.getParentFragmentManager().setFragmentResult("MANAGED_BY_SCREEN_SELECTED_ITEM", bundle);
        }
        // Runs after the result is posted, so the caller has the selection before the sheet leaves
        // the stack.
        androidx.navigation.fragment.NavHostFragment.findNavController(manageByBottomSheetDialogFragment).popBackStack();
    }
}
