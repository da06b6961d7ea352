/*
 * Click listener bound to one team member row that forwards the member and its position to the
 * adapter's callback.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.models.goals.SearchTeamMemberResponse;

public final class TeamMemberClickListener implements View.OnClickListener {
    public final SearchTeamMemberAdapter owner;
    public final SearchTeamMemberResponse.SearchTeamMember member;
    public final int position;

    public TeamMemberClickListener(SearchTeamMemberAdapter owner, SearchTeamMemberResponse.SearchTeamMember member, int position) {
        this.owner = owner;
        this.member = member;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SearchTeamMemberAdapter owner = this.owner;
        // The position is fixed when the listener is constructed and is boxed for the two-argument
        // callback, so it does not follow later moves of the row.
        Integer valueOf = Integer.valueOf(this.position);
        SearchTeamMemberResponse.SearchTeamMember member = this.member;
        owner.callback.invoke(member, valueOf);
    }
}
