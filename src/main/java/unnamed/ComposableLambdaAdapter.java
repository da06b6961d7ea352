/*
 * Turns a stored set of screen arguments into a two-argument composable lambda. invoke takes the
 * composition session and a changed-flags Integer, then draws the channel pins with the captured
 * state, modifier, options, callbacks and carousel item state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableLambdaAdapter implements Function2
{
    public final ChannelListViewModel2 callbacks;
    public final CarouselItemState carouselItemState;
    public final SharedViewModel modifier;
    public final Function4 options;
    public final SearchViewModel state;
    
    public ComposableLambdaAdapter(final SearchViewModel state, final SharedViewModel modifier, final Function4 options, final ChannelListViewModel2 callbacks, final CarouselItemState carouselItemState, final int content) {
        this.state = state;
        this.modifier = modifier;
        this.options = options;
        this.callbacks = callbacks;
        this.carouselItemState = carouselItemState;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final MutableSession session = (MutableSession)o;
        ((Integer)o1).getClass();
        // The flags passed on come from the constant 1 rather than from the caller's value, so
        // every call hands the child the same flags.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChannelPinsScreenBuilder.drawChannelPins(this.state, this.modifier, this.options, this.callbacks, this.carouselItemState, session, changed);
        return Unit.INSTANCE;
    }
}
