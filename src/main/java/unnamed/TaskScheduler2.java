/*
 * Abstraction over handler creation and the current time in milliseconds, with DEFAULT as a shared
 * implementation.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface TaskScheduler2 {
    public static final DefaultTaskScheduler DEFAULT = new DefaultTaskScheduler();

    ScheduledHandler createHandler(Looper looper, Handler.Callback callback);

    long currentTimeMillis();
}
