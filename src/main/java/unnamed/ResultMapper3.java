/*
 * Function that ignores its input, gets the held session and returns the session opened from it.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class ResultMapper3 implements CaptureFunction {

    public final CameraSession sessionFuture;

    public ResultMapper3(CameraSession cameraSession) {
        this.sessionFuture = cameraSession;
    }

    @Override
    public final CameraSession apply(Object obj) throws InterruptedException, ExecutionException {
        // Checked exceptions from get pass to the caller, and the result must be a SessionOpener
        // or the cast fails.
        return ((SessionOpener) this.sessionFuture.get()).openSession();
    }
}
