/*
 * Groups the parameters of one capture request with its completer. From the stage bundle, it
 * derives a tag key and one stage id slot per stage, each starting at 0.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;

public final class DrawPlan {
    public final int requestId;
    public final int jpegQuality;
    public final int rotationDegrees;
    public final Rect cropRect;
    public final Matrix transform;
    public final CaptureState captureState;
    public final ArrayList stageIds;
    public final CallbackHost.Completer completer;
    public final String tagKey;
    /**
     * Starts at -1 and is the only field that can change after construction.
     */
    public int pendingStage = -1;

    public DrawPlan(StageBundle stageBundle, CaptureSettings.OutputOptions outputOptions, Rect rect, int i, int i2, Matrix matrix, CaptureState captureState, CallbackHost.Completer completer, int i3) {
        this.requestId = i3;
        this.jpegQuality = i2;
        this.rotationDegrees = i;
        this.cropRect = rect;
        this.transform = matrix;
        this.captureState = captureState;
        // The tag is the bundle's hashCode written in decimal.
        this.tagKey = String.valueOf(stageBundle.hashCode());
        this.stageIds = new ArrayList();
        for (CaptureStep captureStep : stageBundle.getStages()) {
            // A null stage throws NullPointerException here. A bundle of three stages leaves
            // stageIds as [0, 0, 0].
            captureStep.getClass();
            this.stageIds.add(0);
        }
        this.completer = completer;
    }
}
