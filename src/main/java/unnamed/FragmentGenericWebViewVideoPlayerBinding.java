/*
 * Holds the video player page's views for the data binding framework. The constructor passes the
 * root to ViewDataBinding with no observed fields and looks up four views by id. The binding
 * accepts no variables and has nothing to execute, so it only exposes the views. bind is the only
 * factory, and it wraps a view that already contains the layout.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of fragment_generic_web_view_video_player.xml: the video page's web view between its guidelines, and the
 * container that holds the page's full-screen video (GenericWebViewVideoPlayerFragment).
 */
public class FragmentGenericWebViewVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final FrameLayout customViewContainer;

    protected FragmentGenericWebViewVideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0);
        // R is written fully qualified because the file does not import it; the ids resolve
        // against the com.zalnovik.learning resources.
        this.webView = root.findViewById(com.zalnovik.learning.R.id.webView);
        this.guidelineStart = root.findViewById(com.zalnovik.learning.R.id.guidelineStart);
        this.guidelineEnd = root.findViewById(com.zalnovik.learning.R.id.guidelineEnd);
        this.customViewContainer = root.findViewById(com.zalnovik.learning.R.id.customViewContainer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings applies nothing.
        return false;
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_generic_web_view_video_player.
     */
    @NonNull
    public static FragmentGenericWebViewVideoPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new FragmentGenericWebViewVideoPlayerBinding(component, view);
    }
}
