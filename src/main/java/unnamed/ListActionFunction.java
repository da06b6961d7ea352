/*
 * A composable lambda that draws mention suggestions from a captured list and a captured callback.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionFunction implements Function2 {

    public final List localList;
    public final Function1 spd;

    /**
     * The int argument is not stored, and the third parameter is kept in spd.
     */
    public ListActionFunction(List items, int unused, Function1 localList) {
        this.localList = items;
        this.spd = localList;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The flags come from the constant 1, not from the caller.
        int compose = ComposeUtils.interleaveBits(1);
        ListUtils.MentionSuggestions(localList, spd, composer, compose);
        return Unit.INSTANCE;
    }
}
