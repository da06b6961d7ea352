package unnamed

import java.util.concurrent.Executor

/** An {@link Executor} that directly runs the tasks on the calling thread. */
enum class DirectExecutor2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        // Runs synchronously, so a task's exception reaches whoever called execute.
        command.run()
    }

    /** This executor type runs tasks on the calling thread. */
    override fun toString(): String {
        return "DirectExecutor"
    }
}
