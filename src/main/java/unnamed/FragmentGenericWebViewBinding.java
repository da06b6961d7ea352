/*
 * Binds the generic web view screen: a WebView between a start guideline and an end guideline
 * inside a ConstraintLayout root. inflate creates the layout detached and attaches it itself when
 * asked. bind resolves the three views and throws for the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_generic_web_view.xml.
 */
public final class FragmentGenericWebViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final WebView webView;

    private FragmentGenericWebViewBinding(ConstraintLayout rootView, Guideline guidelineEnd, Guideline guidelineStart,
                                          WebView webView) {
        this.rootView = rootView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentGenericWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated ConstraintLayout as the view passed to bind;
        // attaching follows only when requested and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_generic_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGenericWebViewBinding bind(View rootView) {
        // Lookups run end guideline, start guideline, then web view; the first absent one stops
        // the chain, and its id, still held in id, is what the exception reports.
        int id = R.id.guidelineEnd;
        Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
        if (guidelineEnd != null) {
            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart != null) {
                id = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // rootView has to be a ConstraintLayout for this cast to succeed.
                    return new FragmentGenericWebViewBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
