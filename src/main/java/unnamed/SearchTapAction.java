/*
 * Tap handler that sends TrackingEvent.SEARCH_TAP to the supplied callback, drops the callback's
 * result and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchTapAction implements Function0 {
    public final Function1 callback;

    public SearchTapAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(TrackingEvent.SEARCH_TAP);
        return Unit.INSTANCE;
    }
}
