/*
 * Binds the generic bottom sheet's close button, title and content text under a LinearLayout root.
 * inflate builds the layout detached, optionally adds it to the parent, and hands it to bind. bind
 * checks the three views in turn and either returns a complete binding or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for fragment_generic_bottom_sheet.xml.
 */
public final class FragmentGenericBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView buttonClose;
    public final TextView textContent;
    public final TextView textTitle;

    private FragmentGenericBottomSheetBinding(LinearLayout rootView, ImageView buttonClose, TextView textContent,
                                              TextView textTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGenericBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the sheet's own LinearLayout, which bind
        // casts; a true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_generic_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGenericBottomSheetBinding bind(View rootView) {
        // id is updated before each lookup and read only at the throw, so the message names the
        // first view not found: with buttonClose present and textContent absent, it names
        // R.id.textContent, and textTitle is never looked up.
        int id = R.id.buttonClose;
        ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
        if (buttonClose != null) {
            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent != null) {
                id = R.id.textTitle;
                TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                if (textTitle != null) {
                    return new FragmentGenericBottomSheetBinding((LinearLayout) rootView, buttonClose, textContent, textTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
