/*
 * A single Function0 class that serves three actions on an untyped target, chosen by kind at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind selects the action run on target.
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a NavigationController; the call navigates up and
                // returns Unit.
                NavigationController navigationController = (NavigationController) this.target;
                navigationController.navigateUp();
                return Unit.INSTANCE;
            case 1:
                // Kind 1 returns the repository's timezones instead of Unit.
                return ((EditMeetingViewModel) this.target).repository.getTimezones();
            default:
                // Any other kind sets a MutableState3 target to true. A target of the wrong type
                // for its kind throws ClassCastException.
                Boolean bool = Boolean.TRUE;
                ((MutableState3) this.target).setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
