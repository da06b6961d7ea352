/*
 * Runs the wrapped action, then always returns true.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionWrapperLambda(val action: Function0<Unit>) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        action.invoke()
        return true
    }
}
