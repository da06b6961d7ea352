/*
 * Singleton callback that reads the value of an ImeAction and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object IntFieldLambda : Lambda<Unit>(1), Function1<ImeAction, Unit> {

    override fun invoke(action: ImeAction) {
        val value = action.value
    }
}
