/*
 * Callback that ignores the LiveData it gets and decrements the stored counter for the command's
 * training key.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.commands.SaveForLaterTrainingCommand

class DecrementCounterAction(private val command: SaveForLaterTrainingCommand) : Function1<LiveData<*>, Unit> {
    override fun invoke(it: LiveData<*>) {
        command.trainingMetaRepository.decrementCounter(command.training.key)
    }
}
