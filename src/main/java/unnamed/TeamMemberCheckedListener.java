/*
 * Check-change listener for one team member row. It records the checked state on the member,
 * updates the row card's stroke color and then notifies the adapter.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zalnovik.learning.models.goals.AssignTeamMembersResponse;

public final class TeamMemberCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AssignTeamMembersResponse.AssignTeamMember member;
    public final TeamMemberSelectionAdapter fragment;
    public final TeamMemberSelectionAdapter.TeamMemberViewHolder holder;

    public TeamMemberCheckedListener(AssignTeamMembersResponse.AssignTeamMember member, TeamMemberSelectionAdapter.TeamMemberViewHolder holder, TeamMemberSelectionAdapter fragment) {
        this.member = member;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        member.setAssigned(isChecked);
        TeamMemberSelectionAdapter.TeamMemberViewHolder holder = this.holder;
        TeamMemberSelectionAdapter adapter = this.fragment;
        // A checked row gets the adapter's tintColor as its stroke. An unchecked row gets 0, which
        // as a color int is fully transparent.
        holder.cardView.setStrokeColor(isChecked ? adapter.tintColor : 0);
        // The callback runs after the member and card are updated, so it sees the new assigned
        // state.
        adapter.onItemSelectionChanged.invoke();
    }
}
