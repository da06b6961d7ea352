/*
 * Holds a camera2 sequence-completed event (session, sequence id and last frame number) and sends
 * it to the holder's callback when run.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class SequenceCompletedRunnable implements Runnable {

    public final CaptureCallbackHolder holder;
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long frameNumber;

    public SequenceCompletedRunnable(CaptureCallbackHolder captureCallbackHolder, CameraCaptureSession cameraCaptureSession, int i, long j) {
        this.holder = captureCallbackHolder;
        this.session = cameraCaptureSession;
        this.sequenceId = i;
        this.frameNumber = j;
    }

    @Override
    public final void run() {
        // Reads holder.callback at run time rather than at construction, so whichever callback is
        // set then receives the event.
        this.holder.callback.onCaptureSequenceCompleted(this.session, this.sequenceId, this.frameNumber);
    }
}
