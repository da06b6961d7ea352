/*
 * No-argument action that sets the submit-clicked state to false, then calls the callback with the
 * same Boolean.FALSE, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAction implements Function0 {
    public final Function1 $callBack;
    public final StateHolder $isSubmitClicked$delegate;

    public ResetFlagAction(StateHolder isSubmitClicked, Function1 callBack) {
        this.$callBack = callBack;
        this.$isSubmitClicked$delegate = isSubmitClicked;
    }

    @Override
    public final Object invoke() {
        StateHolder isSubmitClicked = this.$isSubmitClicked$delegate;
        Boolean value = Boolean.FALSE;
        // The state write happens before the callback is called.
        isSubmitClicked.setValue(value);
        this.$callBack.invoke(value);
        return Unit.INSTANCE;
    }
}
