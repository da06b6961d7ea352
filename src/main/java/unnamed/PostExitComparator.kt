/*
 * Predicate that is true only once an enter/exit transition has settled in PostExit.
 */
package unnamed

import androidx.compose.animation.EnterExitState

object PostExitComparator : (EnterExitState, EnterExitState) -> Boolean {

    override fun invoke(currentState: EnterExitState, targetState: EnterExitState): Boolean {
        return (currentState == targetState) && targetState == EnterExitState.PostExit
    }
}
