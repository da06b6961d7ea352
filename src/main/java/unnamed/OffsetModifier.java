/*
 * Stateless pointer-input handler whose modifier is d.a.a and which always reports itself as not
 * attached. It hands waiting and scrolling to other objects: a fresh DurationPipelineCoroutine
 * does the waiting, and the callback's ScrollableController does the scrolling.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class OffsetModifier implements PointerInputHandler {
    public static final OffsetModifier INSTANCE = new OffsetModifier();

    @Override
    public final androidx.compose.ui.d getModifier() {
        return androidx.compose.ui.d.a.a;
    }

    @Override
    public final Object awaitPointerInput(long j, DurationPipelineCoroutine durationPipelineCoroutine, Continuation continuation) {
        // Creates a new coroutine object per call, sharing the given one's owner and resuming the
        // caller's continuation.
        DurationPipelineCoroutine durationPipelineCoroutine2 = new DurationPipelineCoroutine(durationPipelineCoroutine.owner, continuation);
        durationPipelineCoroutine2.amount = j;
        Object invokeSuspend = durationPipelineCoroutine2.invokeSuspend(Unit.INSTANCE);
        // The suspend marker is passed up so the caller suspends; any other result is replaced by
        // Unit.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return invokeSuspend;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isAttached() {
        return false;
    }

    @Override
    public final long scrollBy(long j, int i, Callback3 callback3) {
        // Throws NullPointerException for a null callback before the controller is read.
        callback3.getClass();
        ScrollableController scrollableController = callback3.controller;
        long consumeScroll = ScrollableController.consumeScroll(scrollableController, scrollableController.flingDecay, j, scrollableController.direction);
        // The packed offset is wrapped and unwrapped, so the returned long equals the result of
        // consumeScroll.
        return new PackedOffset(consumeScroll).value;
    }
}
