/*
 * Runs a suspend block over a pointer await scope as a resumable state machine. State 0 starts the
 * down wait, state 1 resumes from it, and state 2 resumes from an event wait. After the down it
 * calls onPress, then scans each main-pass batch for the same pointer id. When a batch lacks that
 * pointer still pressed, it calls onRelease and finishes. The scope and the chosen change are
 * saved in fields before every suspension, so a later invokeSuspend can carry on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/* Waits for a pointer to go down, reports the press, and reports the release once that pointer is no longer pressed. */
class PressTrackingLambda(@JvmField val store: PressListener, continuation: Continuation<in PressTrackingLambda>?) :
    RestrictedSuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var selected: TouchPointerChange? = null
    @JvmField var state: Int = 0
    @JvmField var scope: Any? = null

    /**
     * Makes a fresh instance bound to the same listener and stores the receiver scope in it, so
     * each run keeps its own state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PressTrackingLambda(store, completion as Continuation<in PressTrackingLambda>)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    /**
     * Starts a new run in state 0 by resuming it with Unit. A receiver that is not a
     * PointerAwaitScope fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerAwaitScope, p2 as Continuation<*>) as PressTrackingLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.state
        val store = this.store
        var outcome: Any?
        var selected: TouchPointerChange?
        var scope: PointerAwaitScope
        if (label == 2) {
            selected = this.selected
            scope = this.scope as PointerAwaitScope
            outcome = result.getOrThrow()
        } else {
            if (label == 0) {
                outcome = result.getOrThrow()
                scope = this.scope as PointerAwaitScope
                this.scope = scope
                this.state = 1
                outcome = PointerGestures.awaitDown(scope, this, 2)
                if (outcome === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                scope = this.scope as PointerAwaitScope
                outcome = result.getOrThrow()
            } else {
                // Only states 0, 1 and 2 are valid. Anything else means resume came before invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            selected = outcome as TouchPointerChange
            selected.uptime
            store.onPress()
            this.scope = scope
            this.selected = selected
            this.state = 2
            outcome = scope.awaitEvent(PointerPass.Main, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Keeps waiting for events while the first pointer is still pressed.
        while (true) {
            val changes = (outcome as PointerEventBatch).changes
            val size = changes.size
            var i = 0
            while (true) {
                // Example: pointer 1 was chosen and the batch holds only pointer 3. The scan ends
                // without a match, so the release is reported.
                if (i >= size) {
                    store.onRelease()
                    return Unit
                }
                val change = changes.get(i)
                // On a match it waits for the next batch and breaks out to rescan. A change with
                // the same id but no longer pressed is skipped, and the search goes on.
                if (PointerIds.equal(change.id, selected!!.id) && change.pressed) {
                    this.scope = scope
                    this.selected = selected
                    this.state = 2
                    outcome = scope.awaitEvent(PointerPass.Main, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    break
                }
                i++
            }
        }
    }
}
