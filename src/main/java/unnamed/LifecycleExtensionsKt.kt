/*
 * Wraps a LifecycleOwner's lifecycle via LifecycleFlowHelper.fromLifecycle, recomputed on every
 * read.
 */
package unnamed

public inline val LifecycleOwner.toLifecycleStateFlow: LifecycleJobCanceller
    get() = LifecycleFlowHelper.fromLifecycle(lifecycle)
