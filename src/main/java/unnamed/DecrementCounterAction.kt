package unnamed

import com.zalnovik.learning.commands.SaveForLaterTrainingCommand

class DecrementCounterAction(private val command: SaveForLaterTrainingCommand) : Function1<ValueHolder<*>, Unit> {
    /**
     * The argument is ignored; only the training's counter is decremented.
     */
    override fun invoke(it: ValueHolder<*>) {
        command.trainingMetaRepository.decrementCounter(command.training.key)
    }
}
