/*
 * Stateless one-argument callback that passes each ValueSetter to SemanticsHelper.configure; one
 * shared instance is exposed.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SemanticsReceiverLambda(arity: Int) : Lambda<Unit>(arity), Function1<ValueSetter, Unit> {

	override fun invoke(p: ValueSetter) {
		SemanticsHelper.configure(p)
	}

	companion object {
		@JvmField
		val instance = SemanticsReceiverLambda(1)
	}
}
