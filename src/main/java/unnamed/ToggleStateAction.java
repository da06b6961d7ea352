/*
 * A no-argument action that flips a boolean visibility state and then schedules an automatic hide
 * through PlayerControlsKt.scheduleAutoHide. It passes the refresh state, the visibility state and
 * the coroutine scope, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleStateAction implements Function0 {
    public final MutableState3 $refreshFlag;
    public final CoroutineScope $scope;
    public final MutableState3 $visible$delegate;

    public ToggleStateAction(MutableState3 visibleState, MutableState3 triggerState, CoroutineScope scope) {
        this.$visible$delegate = visibleState;
        this.$scope = scope;
        this.$refreshFlag = triggerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState3 mutableState = this.$visible$delegate;
        // The state must hold a non-null Boolean; unboxing null throws NullPointerException.
        boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
        mutableState.setValue(Boolean.valueOf(!booleanValue));
        // Scheduling runs after the flip, so it sees the new value whether the state was just
        // shown or just hidden.
        PlayerControlsKt.scheduleAutoHide(this.$refreshFlag, mutableState, this.$scope);
        return Unit.INSTANCE;
    }
}
