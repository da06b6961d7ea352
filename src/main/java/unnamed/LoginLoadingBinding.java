/*
 * Holds the login overlay's root frame and its progress bar. bind looks the bar up under the root
 * and fails at once if it is absent. Only then does bind build the binding through the private
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for layout_login_loading.xml, the overlay LoginActivity shows while a user is
 * being authenticated.
 */
public final class LoginLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar progressBar;

    private LoginLoadingBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoginLoadingBinding bind(View rootView) {
        // The layout's id for the bar is loginProgress, while the field is named progressBar.
        int id = R.id.loginProgress;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a FrameLayout; any other root type fails this cast.
        return new LoginLoadingBinding((FrameLayout) rootView, progressBar);
    }
}
