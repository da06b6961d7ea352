/*
 * Clears all scheduled jobs for a work manager and then schedules its work again from the
 * database. On API 34 and above it first cancels everything through the scheduler provider. It
 * then cancels each pending job that BestAvailableScheduler finds through the system JobScheduler
 * and calls workDatabase.t().B(). Finally it passes the schedulers, database and configuration to
 * scheduleAll.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JobCancelAllTask implements Function0 {
    public final WorkManagerInstance owner;

    public JobCancelAllTask(WorkManagerInstance owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        WorkManagerInstance thisO = owner;
        // Acts as a null check, so a null owner throws NullPointerException before anything is
        // cancelled.
        thisO.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        int schedulerInt = BestAvailableScheduler.schedulerId;
        Context context = thisO.context;
        // Only API 34 and above get this extra cancelAll. The per-job loop below runs on every
        // version.
        if (sdkInt >= 34) {
            JobSchedulerProvider.getScheduler(context).cancelAll();
        }

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        ArrayList pendingJobs = BestAvailableScheduler.getPendingJobs(context, jobScheduler);
        // A null or empty list means there is nothing to cancel, and the loop is skipped.
        if (pendingJobs != null && !pendingJobs.isEmpty()) {
            for (JobInfo info : (ArrayList<JobInfo>) pendingJobs) {
                BestAvailableScheduler.cancelJob(jobScheduler, info.getId());
            }
        }

        WorkDatabase workDatabase = thisO.workDatabase;
        workDatabase.t().B();
        // Runs last, so rescheduling starts from the state left by the cancellations and the
        // database call above.
        WorkConstants.scheduleAll(thisO.schedulers, workDatabase, thisO.configuration);
        return Unit.INSTANCE;
    }
}
