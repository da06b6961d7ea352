/*
 * Finds two hidden platform methods by reflection once, when the class loads, and keeps them as
 * static fields; each instance just wraps a JobScheduler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.UserHandle;

import java.lang.reflect.Method;

@TargetApi(24)
public final class JobSchedulerCompat {
    // Hidden platform methods looked up reflectively; null when unavailable.
    public static final Method scheduleAsPackageMethod;
    public static final Method myUserIdMethod;

    static {
        Method scheduleAsPackage = null, myUserId = null;

        // Each lookup has its own try block, so a missing scheduleAsPackage does not stop the
        // myUserId lookup.
        try {
            // The parameter list must match exactly: JobInfo, String, int, String.
            Class[] paramTypes = new Class[4];

            paramTypes[0] = JobInfo.class;
            paramTypes[1] = String.class;
            paramTypes[2] = int.class;
            paramTypes[3] = String.class;
            scheduleAsPackage = JobScheduler.class.getDeclaredMethod("scheduleAsPackage", paramTypes);
        } catch (final NoSuchMethodException ignored) {
        }

        // Assigned after the try, so the final field gets exactly one assignment: either null or
        // the method.
        scheduleAsPackageMethod = scheduleAsPackage;

        try {
            myUserId = UserHandle.class.getDeclaredMethod("myUserId");
        } catch (final NoSuchMethodException ignored) {
        }

        myUserIdMethod = myUserId;
    }

    public final JobScheduler scheduler;

    public JobSchedulerCompat(JobScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
