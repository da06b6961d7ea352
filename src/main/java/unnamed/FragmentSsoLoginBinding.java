/*
 * View binding for the SSO login layout. Inflate builds the view tree without attaching it and
 * looks up the back text view and the web view by id. Both views are required, so if either is
 * absent a NullPointerException names the missing resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

public final class FragmentSsoLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView ssoBackTextView;
    public final WebView ssoWebview;

    public FragmentSsoLoginBinding(ConstraintLayout constraintLayout, TextView textView, WebView webView) {
        this.rootView = constraintLayout;
        this.ssoBackTextView = textView;
        this.ssoWebview = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSsoLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the inflated root detached, and the parent supplies only layout
        // parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_sso_login, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // The variable i tracks the id being looked up, so the error names whichever view failed.
        // For example, it names ssoWebview when only the text view is found.
        int i = R.id.ssoBackTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.ssoWebview;
            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, i);
            if (webView != null) {
                return new FragmentSsoLoginBinding(constraintLayout, textView, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
