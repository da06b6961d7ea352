/*
 * Animates from 0 to the main-axis value of timestamp; each frame turns the new delta into an
 * offset, applies it through item, and adds the amount item consumed to progress.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ProgressAnimator(val animator: InteractionDispatcher, val timestamp: Long, val progress: Ref.FloatRef) {
    suspend fun runAnimation(item: CoroutineScopeHolder) {
        val f1 = animator.toMainAxis(timestamp)
        animate(0f, f1) { floatDerivative, _ ->
            val f1 = floatDerivative - progress.element
            val f2 = animator.toOffset(animator.flipIfReversed(f1))
            val f3 = item.applyOffset(f2)
            val f4 = animator.toMainAxis(f3)
            val f5 = animator.flipIfReversed(f4)

            progress.element += f5
        }
    }
}
