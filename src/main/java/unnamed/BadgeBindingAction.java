/*
 * Zero-argument callback that, when invoked, wraps the owner state in an ActionFunction0, passes
 * it to runWhenOnline with the stored context, and returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BadgeBindingAction implements Function0 {
    public final Context context;
    public final MutableState3 owner;

    public BadgeBindingAction(Context context, MutableState3 mutableState3) {
        this.context = context;
        this.owner = mutableState3;
    }

    @Override
    public final Object invoke() {
        ActionFunction0 actionFunction0 = new ActionFunction0(this.owner, 1);
        ContextUtilsKt.runWhenOnline(this.context, actionFunction0);
        return Unit.INSTANCE;
    }
}
