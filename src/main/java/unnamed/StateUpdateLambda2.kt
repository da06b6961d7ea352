/*
 * A one-argument function that adds callback to viewModel.animatedValues, sets isPaused to true
 * and returns a CallbackDisposable for that pair. Its argument must be an AdapterEntry.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class StateUpdateLambda2(private val viewModel: AnimatedValueHolder, private val callback: AnimatedValue<Any, Any>) :
	Lambda<Any>(1), Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		val entry = p1 as AdapterEntry
		viewModel.animatedValues.add(callback)
		viewModel.isPaused.value = true
		return CallbackDisposable(viewModel, callback)
	}
}
