/*
 * Runs a suspending animation of the value in holder, starting from initialValue with
 * animationSpec and timeoutMillis, and reports whether it finished or was stopped at a bound. Each
 * frame goes through a callback that compares the frame value with holder.d's result, pins the
 * value when they differ and notifies onUpdate. od.a(holder) runs on normal completion and before
 * any CancellationException is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class AnimateValueSuspend(
    private val holder: od<Any?, Ne>,
    private val initialValue: Any?,
    private val animationSpec: we<Any?, Ne>,
    private val timeoutMillis: Long,
    private val onUpdate: ((od<Any?, Ne>) -> Unit)?
) {
    suspend operator fun invoke(): Be<Any?, Ne> {
        val boundReached = Ref.BooleanRef()
        var animation: Fe<Any?, Ne>
        try {
            holder.c.d = holder.a.a().invoke(initialValue)
        } catch (e: CancellationException) {
            od.a(holder)
            throw e
        }
        try {
            holder.e.setValue(animationSpec.g())
            holder.d.setValue(true)
            val state = holder.c
            animation = Fe(
                state.a,
                state.c.value,
                Oe.c(state.d),
                state.e,
                Long.MIN_VALUE,
                state.r
            )
            nb3.b(animation, animationSpec, timeoutMillis) { scope: Ce ->
                nb3.i(scope, holder.c)
                // holder.d returns the frame value clamped, so any inequality means the value lay
                // outside the bounds.
                val clamped = holder.d(scope.e.value)
                if (clamped != scope.e.value) {
                    // Value left the bounds: pin it and stop the animation
                    holder.c.c.setValue(clamped)
                    // The clamped value is written to both holder's state and the animation, so
                    // they agree on the pinned value.
                    animation.c.setValue(clamped)

                    this.onUpdate?.invoke(holder)

                    // onUpdate runs before scope.a(), so the listener sees the pinned value before
                    // the stop; boundReached then selects xe.BoundReached below.
                    scope.a()
                    boundReached.element = true
                } else {
                    this.onUpdate?.invoke(holder)
                }
            }
        } catch (e: CancellationException) {
            od.a(holder)
            throw e
        }
        return try {
            val reason = if (boundReached.element) xe.BoundReached else xe.Finished
            od.a(holder)
            Be(
                animation,
                reason
            )
        } catch (e: CancellationException) {
            od.a(holder)
            throw e
        }

    }
}
