/*
 * Binds the settings host layout: a ConstraintLayout root with two guidelines and the container
 * for the settings fragment. inflate builds the view and passes it to bind. bind checks each
 * required child in turn and builds the binding only when all three exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

/**
 * View binding for setting_parent.xml.
 */
public final class SettingParentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final FragmentContainerView settingsFragment;

    private SettingParentBinding(ConstraintLayout rootView, Guideline guidelineLeft, Guideline guidelineRight,
                                 FragmentContainerView settingsFragment) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SettingParentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind casts; it is then
        // added to parent by hand, which throws if parent is null.
        View root = inflater.inflate(R.layout.setting_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingParentBinding bind(View rootView) {
        // id always holds the view being looked up, so a failed lookup names that view's resource:
        // for example, a missing guidelineRight reports guidelineRight.
        int id = R.id.guidelineLeft;
        Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
        if (guidelineLeft != null) {
            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight != null) {
                id = R.id.settingsFragment;
                FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
                if (settingsFragment != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here.
                    return new SettingParentBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight, settingsFragment);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
