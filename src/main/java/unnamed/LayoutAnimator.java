/*
 * Contract for an animate call that takes two Float values, a fling block and a continuation.
 */
package unnamed;

public interface LayoutAnimator<T, V extends AnimVector> {

    Object animate(ScrollOffsetMapper scrollOffsetMapper, Float f, Float f2, FlingAnimationBlock flingAnimationBlock, SuspendedCallContinuation suspendedCallContinuation);
}
