/*
 * Hands the platform MotionEvent behind a pointer event to a block, shifted by an offset and
 * optionally marked cancelled, and restores the event afterwards.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerEventDispatcher {
    public static final void dispatchPointerEvent(FlowResultValue pointerEvent, long offset, Function1<? super MotionEvent, Unit> block, boolean cancelled) {
        TrackedInfoLookup trackedInfoLookup = pointerEvent.internalEvent;
        MotionEvent motionEvent = trackedInfoLookup != null ? trackedInfoLookup.tracker.motionEvent : null;
        if (motionEvent == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.");
        }
        int action = motionEvent.getAction();
        // Action 3 is MotionEvent.ACTION_CANCEL. The original action is saved first and set back
        // after the block, so the shared event leaves with the action it came in with.
        if (cancelled) {
            motionEvent.setAction(3);
        }
        // Subtracting the offset moves coordinates into the block's frame; for example, offset
        // (10, 20) moves (15, 30) to (5, 10). Adding it back afterwards undoes the shift.
        motionEvent.offsetLocation(-PackedOffset.getX(offset), -PackedOffset.getY(offset));
        block.invoke(motionEvent);
        motionEvent.offsetLocation(PackedOffset.getX(offset), PackedOffset.getY(offset));
        motionEvent.setAction(action);
    }
}
