/*
 * Checkbox listener that writes each new checked state into the captured team member's
 * subordinates-included setting; the button argument is not used.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zalnovik.learning.models.goals.AssignTeamMembersResponse;

public final class SubordinatesIncludedCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AssignTeamMembersResponse.AssignTeamMember member;

    public SubordinatesIncludedCheckedListener(AssignTeamMembersResponse.AssignTeamMember assignTeamMember) {
        this.member = assignTeamMember;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.member.setSubordinatesIncluded(z);
    }
}
