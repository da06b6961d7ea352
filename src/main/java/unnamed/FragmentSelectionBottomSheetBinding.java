/*
 * Binds the selection bottom sheet's title, list, close icon, Done button, and Clear and Select
 * all buttons. inflate creates the layout unattached, adds it to parent on request and calls bind.
 * bind looks the six views up in nested order and builds the binding only when all are found;
 * otherwise it throws naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalnovik.learning.R;

/**
 * View binding for fragment_selection_bottom_sheet.xml.
 */
public final class FragmentSelectionBottomSheetBinding implements ViewBinding {
    /**
     * Root of the sheet. bind casts it to ConstraintLayout only after every lookup has succeeded,
     * so a root of the wrong type throws ClassCastException at that point.
     */
    private final ConstraintLayout rootView;
    public final ExtendedFloatingActionButton buttonClear;
    public final ImageView buttonClose;
    public final MaterialButton buttonDone;
    public final ExtendedFloatingActionButton buttonSelectAll;
    public final RecyclerView recyclerView;
    public final TextView textTitle;

    private FragmentSelectionBottomSheetBinding(ConstraintLayout rootView, ExtendedFloatingActionButton buttonClear,
                                                ImageView buttonClose, MaterialButton buttonDone,
                                                ExtendedFloatingActionButton buttonSelectAll, RecyclerView recyclerView,
                                                TextView textTitle) {
        this.rootView = rootView;
        this.buttonClear = buttonClear;
        this.buttonClose = buttonClose;
        this.buttonDone = buttonDone;
        this.buttonSelectAll = buttonSelectAll;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSelectionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the XML's layout params be built for
        // parent. addView then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_selection_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectionBottomSheetBinding bind(View rootView) {
        // id is updated just before each lookup, so when one fails, control falls out of the
        // nesting with id still set to that view. For example, if buttonClear and buttonClose are
        // found but buttonDone is null, id is R.id.buttonDone and the message names it.
        int id = R.id.buttonClear;
        // findChildViewById searches through rootView's children, not rootView itself, and returns
        // null when nothing matches.
        ExtendedFloatingActionButton buttonClear = ViewBindings.findChildViewById(rootView, id);
        if (buttonClear != null) {
            id = R.id.buttonClose;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose != null) {
                id = R.id.buttonDone;
                MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
                if (buttonDone != null) {
                    id = R.id.buttonSelectAll;
                    ExtendedFloatingActionButton buttonSelectAll = ViewBindings.findChildViewById(rootView, id);
                    if (buttonSelectAll != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.textTitle;
                            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                            if (textTitle != null) {
                                return new FragmentSelectionBottomSheetBinding((ConstraintLayout) rootView, buttonClear,
                                        buttonClose, buttonDone, buttonSelectAll, recyclerView, textTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns id into its package:id/name form
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
