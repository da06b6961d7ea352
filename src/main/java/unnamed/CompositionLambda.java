/*
 * Wraps a call to ActionsComposables.ActionsPanel as a two-argument Kotlin function. It passes the
 * captured content, action provider and item list, together with the session taken from the first
 * argument.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositionLambda implements Function2 {
    public final Function1 content;

    public final Function0 actionProvider;

    public final ArrayList items;

    public CompositionLambda(Function1 function1, Function0 function0, ArrayList list, int i) {
        this.content = function1;
        this.actionProvider = function0;
        this.items = list;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        MutableSession mutableSession = (MutableSession) o;
        // The changed flags come from the constant 1, not from the second argument.
        int changed = ChangedFlags.update(1);
        ActionsComposables.ActionsPanel(this.content, this.actionProvider, this.items, mutableSession, changed);
        return Unit.INSTANCE;
    }
}
