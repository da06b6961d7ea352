/*
 * Implements Transition.g by passing the transition to the listener's i method and ignoring
 * isReverse.
 */
package unnamed

import androidx.transition.Transition

class TransitionStateListener : Transition.g {
    override fun a(listener: Transition.f, transition: Transition, isReverse: Boolean) {
        listener.i(transition)
    }
}
