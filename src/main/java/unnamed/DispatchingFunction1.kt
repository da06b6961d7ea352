/*
 * Its kind picks the action: 0 calls uR2.e with the argument and a String target, and any other
 * kind decrements the counter for the command's training key.
 */
package unnamed

import com.zalnovik.learning.commands.RemoveFromSavedTrainingCommand

// Shared body of two callbacks, selected by kind
class DispatchingFunction(val target: Any?, val kind: Int) : Function1<Any?, Unit> {

	override operator fun invoke(p1: Any?) {
		when (kind) {
			0 -> uR2.e(p1 as yR2, target as String)
			else -> {
				val command = target as RemoveFromSavedTrainingCommand
				command.trainingMetaRepository.decrementCounter(command.training.key)
			}
		}
	}
}
