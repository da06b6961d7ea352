/*
 * Calls dispose() on each task passed in; instance holds one shared copy.
 */
package unnamed

class DisposeAction : Function1<DisposableTask, Unit> {
    override fun invoke(task: DisposableTask) {
        task.dispose()
    }

    companion object {
        @JvmField
        val instance = DisposeAction()
    }
}
