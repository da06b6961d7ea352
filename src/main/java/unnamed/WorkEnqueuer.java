/*
 * Execution listener that, on each onExecuted call, queues an ExecutedWorkTask built from the
 * stored work specs, configuration and database together with the executed work id. The boolean
 * argument is not used.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkEnqueuer implements ExecutionListener {
    public final SerialExecutor3 executor;
    public final List workSpecs;
    public final androidx.work.a configuration;
    public final WorkDatabase workDatabase;

    public WorkEnqueuer(SerialExecutor3 serialExecutor3, List list, androidx.work.a aVar, WorkDatabase workDatabase) {
        this.executor = serialExecutor3;
        this.workSpecs = list;
        this.configuration = aVar;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean z) {
        ExecutedWorkTask task = new ExecutedWorkTask(this.workSpecs, workGenerationalId, this.configuration, this.workDatabase);
        ((SerialExecutor4) this.executor).execute(task);
    }
}
