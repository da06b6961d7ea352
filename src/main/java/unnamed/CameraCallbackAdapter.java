/*
 * Acts as both result transform and listener event: apply casts its argument to TotalCaptureResult
 * and returns null, and invoke is empty.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CameraCallbackAdapter implements ResultTransform, ListenerSet.Event {
    @Override
    public Object apply(Object o) {
        TotalCaptureResult result = (TotalCaptureResult) o;
        return null;
    }

    @Override
    public void invoke(Object o) {
    }
}
