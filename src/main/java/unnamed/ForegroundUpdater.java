/*
 * Sets a work item's foreground state. It keeps the processor, the task executor and a repository
 * taken from the database. setForegroundAsync then wraps a SetForegroundAction in a future traced
 * under the executor's tracer with the label "setForegroundAsync".
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

public final class ForegroundUpdater {
    public final WorkProcessor processor;
    public final TaskExecutor3 taskExecutor;
    public final WorkRepository workRepository;

    static {
        Logger2.tagWithPrefix("WMFgUpdater");
    }

    @SuppressLint({"LambdaLast"})
    public ForegroundUpdater(WorkDatabase workDatabase, WorkProcessor workProcessor, TaskExecutor3 workTaskExecutor) {
        this.processor = workProcessor;
        this.taskExecutor = workTaskExecutor;
        this.workRepository = workDatabase.t();
    }

    public final CallbackHost.Completer setForegroundAsync(Context context, final UUID uuid, final ForegroundState foregroundState) {
        return CoroutineFuturesKt.traceFuture(this.taskExecutor.tracer, "setForegroundAsync",
                new SetForegroundAction(this, uuid, foregroundState, context));
    }
}
