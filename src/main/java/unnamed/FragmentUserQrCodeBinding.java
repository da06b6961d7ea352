/*
 * Binds the user QR code screen's code image and download button. inflate creates the layout
 * unattached, adds it to parent on request and calls bind. bind requires both views, checking
 * qrCodeImage before downloadQrButton, and throws naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.google.android.material.button.MaterialButton;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_user_qr_code.xml.
 */
public final class FragmentUserQrCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView qrCodeImage;
    public final MaterialButton downloadQrButton;

    private FragmentUserQrCodeBinding(ConstraintLayout rootView, ImageView qrCodeImage, MaterialButton downloadQrButton) {
        this.rootView = rootView;
        this.qrCodeImage = qrCodeImage;
        this.downloadQrButton = downloadQrButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentUserQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the XML's layout params be built for
        // parent. addView then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserQrCodeBinding bind(View rootView) {
        // id tracks the current lookup, so the message can name the missing view through
        // getResourceName.
        int id = 0;
        id = R.id.qrCodeImage;
        ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
        if (qrCodeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.downloadQrButton;
        MaterialButton downloadQrButton = ViewBindings.findChildViewById(rootView, id);
        if (downloadQrButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only when both views were found. Casting the root to ConstraintLayout throws
        // ClassCastException for a root of another type.
        return new FragmentUserQrCodeBinding((ConstraintLayout) rootView, qrCodeImage, downloadQrButton);
    }
}
