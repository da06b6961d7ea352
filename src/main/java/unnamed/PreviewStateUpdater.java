/*
 * Pushes each new surface transformation into a PreviewView. It copies the crop rect, both
 * rotations, the resolution, a lens flag, the camera-transform flag and the sensor matrix into the
 * view's transform object, sets the view's flag g, then calls view.a().
 */
package unnamed;

import android.util.Size;

import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;

import java.util.Objects;

public final class PreviewStateUpdater implements PreviewSurfaceRequest.TransformationListener {
    public final PreviewView$a previewViewListener;

    public final CameraSource cameraSource;

    public final PreviewSurfaceRequest cameraInfo;

    public PreviewStateUpdater(PreviewView$a previewViewListener, CameraSource cameraSource, PreviewSurfaceRequest cameraInfo) {
        this.previewViewListener = previewViewListener;
        this.cameraSource = cameraSource;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final void onStateChanged(SurfaceTransform info) {
        SurfaceTransform strategy = info;
        PreviewView$a listener = previewViewListener;
        listener.getClass();
        Objects.toString(strategy);
        // The lens facing is read from the camera on every change, and a value of 0 sets the flag
        // that is stored as transform.f.
        boolean frontFacing = cameraSource.getCameraInfo().getLensFacing() == 0;
        PreviewView view = listener.this$0;
        Size size = cameraInfo.resolution;
        androidx.camera.view.b transform = view.e_3;
        transform.getClass();
        Objects.toString(strategy);
        Objects.toString(size);
        transform.b_3 = strategy.cropRect;
        transform.c = strategy.rotationDegrees;
        int i = strategy.targetRotation;
        transform.e_3 = i;
        transform.a_4 = size;
        transform.f = frontFacing;
        transform.g = strategy.hasCameraTransform;
        transform.d = strategy.sensorTransform;
        // View flag g ends false only when a target rotation is given (not -1) and the view's
        // implementation is absent or is not androidx.camera.view.d. A target rotation of -1
        // always leaves it true.
        if (i != -1) {
            androidx.camera.view.c implementation = view.c_3;
            if (implementation == null || !(implementation instanceof androidx.camera.view.d)) {
                view.g = false;
            } else {
                view.g = true;
            }
        } else {
            view.g = true;
        }
        view.a();
    }
}
