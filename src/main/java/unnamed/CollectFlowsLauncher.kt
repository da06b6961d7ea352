/*
 * Starts three animations of the owner toward 1 at the same time in the receiver scope; only the
 * third job is returned, so cancelling it leaves the other two running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchAnimations(owner: DragAnimationState): Job {
    launch { owner.primaryAnim.animateTo(1f, AnimationSpecs.create(75, 0, DefaultBackoff.primaryEasing, 2)) }
    launch { owner.secondaryAnim.animateTo(1f, AnimationSpecs.create(225, 0, DefaultBackoff.secondaryEasing, 2)) }
    return launch { owner.tertiaryAnim.animateTo(1f, AnimationSpecs.create(225, 0, DefaultBackoff.primaryEasing, 2)) }
}
