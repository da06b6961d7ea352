/*
 * One Function0 class with three behaviours chosen by kind, where owner is cast to a type that
 * depends on kind. Kind 0 reads participantId from the fragment's arguments, or returns null when
 * there are none. Kind 1 builds a SelectedTeamMembersAdapter from the goal fragment's binding. Any
 * other kind sets the owner state to false and returns Unit.
 */
package unnamed;

import android.os.BaseBundle;

import com.zalnovik.learning.goals.CreateUpdateGoalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final Object owner;

    public SwitchFunction0(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BaseBundle arguments = ((ArchivedCheckInsFragment) owner).getArguments();
                // A bundle without the key yields 0, not null, because getLong defaults to 0.
                return arguments != null ? Long.valueOf(arguments.getLong("participantId")) : null;
            }
            case 1: {
                CreateUpdateGoalFragment fragment = (CreateUpdateGoalFragment) owner;
                return new SelectedTeamMembersAdapter(fragment.getBinding().glide, fragment.getBinding().portalHolder.getPortal());
            }
            default:
                ((MutableState3) owner).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
