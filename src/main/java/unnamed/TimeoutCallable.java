/*
 * Task that, when run, fails a completer with a TimeoutException naming the future and the timeout
 * value.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
    public final CallbackHost.CallbackCompleter listener;
    public final CameraSession future;
    public final long timeoutMillis;

    public TimeoutCallable(CallbackHost.CallbackCompleter completer, CameraSession future, long timeoutMillis) {
        this.listener = completer;
        this.future = future;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() {
        long j = this.timeoutMillis;
        // The message carries the raw timeoutMillis number with no unit; call returns whatever
        // setException returns.
        TimeoutException timeoutException = new TimeoutException("Future[" + this.future + "] is not done within " + j + "");
        return this.listener.setException(timeoutException);
    }
}
