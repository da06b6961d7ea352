/*
 * Suspending call that passes ting and null to PointerHoverModifiers.updatePointerIcon.
 */
package unnamed

class ResumeCoroutine(val ting: PointerIconNode) {
    suspend operator fun invoke() {
        PointerHoverModifiers.updatePointerIcon(ting, null)
    }
}
