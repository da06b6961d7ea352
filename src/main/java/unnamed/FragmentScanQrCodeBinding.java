/*
 * Binds fragment_scan_qr_code's camera preview, scan overlay and hint, plus the three success
 * views, and fails at bind if any of them is absent. inflate builds the layout unattached, adds it
 * to parent on request and calls bind. bind passes each required lookup straight into the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_scan_qr_code.xml.
 */
public final class FragmentScanQrCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PreviewView cameraView;
    public final View scanOverlay;
    public final TextView scanHint;
    public final ImageView successIcon;
    public final TextView successMessage;
    public final MaterialButton successAction;

    private FragmentScanQrCodeBinding(ConstraintLayout rootView, PreviewView cameraView, View scanOverlay, TextView scanHint,
            ImageView successIcon, TextView successMessage, MaterialButton successAction) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.scanOverlay = scanOverlay;
        this.scanHint = scanHint;
        this.successIcon = successIcon;
        this.successMessage = successMessage;
        this.successAction = successAction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentScanQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view with the given id under rootView, typed as the caller expects, or throws
     * NullPointerException naming the id. Because T is erased, a view of the wrong type fails with
     * ClassCastException where the result is handed to the constructor.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentScanQrCodeBinding bind(View rootView) {
        // Java evaluates arguments left to right, so the root cast runs first. The lookups then go
        // cameraView, scanOverlay, scanHint, successIcon, successMessage, successAction, and the
        // first absent view is the one reported.
        return new FragmentScanQrCodeBinding((ConstraintLayout) rootView, required(rootView, R.id.cameraView),
                required(rootView, R.id.scanOverlay), required(rootView, R.id.scanHint), required(rootView, R.id.successIcon),
                required(rootView, R.id.successMessage), required(rootView, R.id.successAction));
    }
}
