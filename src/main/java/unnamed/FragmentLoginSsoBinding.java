/*
 * Binds fragment_login_sso, whose root is a FrameLayout rather than a LinearLayout, holding a
 * WebView, a text view and a progress bar. bind checks the three children in order and throws
 * NullPointerException naming the first missing ID. inflate creates the tree and hands it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnovik.learning.R;

/**
 * View binding for fragment_login_sso.xml.
 */
public final class FragmentLoginSsoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView ssoWebView;
    public final TextView externalText;
    public final ProgressBar progressBar;

    private FragmentLoginSsoBinding(FrameLayout rootView, WebView ssoWebView, TextView externalText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.ssoWebView = ssoWebView;
        this.externalText = externalText;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the root gets layout params for parent, then calls addView
     * only on request; parent must be non-null in that case.
     */
    public static FragmentLoginSsoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_sso, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If ssoWebView is present but progressBar is missing, externalText is still checked first,
     * and the message then names R.id.progressBar.
     */
    public static FragmentLoginSsoBinding bind(View rootView) {
        int id;
        id = R.id.ssoWebView;
        WebView ssoWebView = ViewBindings.findChildViewById(rootView, id);
        if (ssoWebView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.externalText;
        TextView externalText = ViewBindings.findChildViewById(rootView, id);
        if (externalText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The FrameLayout cast matches getRoot's return type; a layout with another root class
        // throws ClassCastException.
        return new FragmentLoginSsoBinding((FrameLayout) rootView, ssoWebView, externalText, progressBar);
    }
}
