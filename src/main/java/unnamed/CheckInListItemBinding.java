/*
 * View binding for one follow-up row. inflate builds the row from its layout, and the private
 * constructor looks up each child view by id once, so callers reach the views through the public
 * fields without repeated lookups. root and rootLayout hold the same view, and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalnovik.learning.R;

/**
 * Holds the views of one follow-up row (check_in_list_item.xml); every field is set once in the constructor.
 */
public final class CheckInListItemBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final MaterialCheckBox selectionCheckBox;
    public final TextView statusText;
    public final TextView actionText;
    public final ImageView iconImage;
    public final TextView dueDateLabel;
    public final TextView dueDateText;
    public final TextView followUpsStatus;

    private CheckInListItemBinding(ConstraintLayout root) {
        this.root = root;
        this.rootLayout = root;
        // findViewById gives null for any id not found in the inflated layout, so these fields are
        // null in that case.
        this.titleText = root.findViewById(R.id.titleText);
        this.selectionCheckBox = root.findViewById(R.id.selectionCheckBox);
        this.statusText = root.findViewById(R.id.statusText);
        this.actionText = root.findViewById(R.id.actionText);
        this.iconImage = root.findViewById(R.id.iconImage);
        this.dueDateLabel = root.findViewById(R.id.dueDateLabel);
        this.dueDateText = root.findViewById(R.id.dueDateText);
        this.followUpsStatus = root.findViewById(R.id.followUpsStatus);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CheckInListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still takes layout parameters from parent, and the row
        // view itself is returned rather than the parent.
        View view = inflater.inflate(R.layout.check_in_list_item, parent, false);
        // Attaching is done by hand and only when a parent exists; a null parent with
        // attachToParent true simply skips it.
        if (attachToParent && parent != null) parent.addView(view);
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException.
        return new CheckInListItemBinding((ConstraintLayout) view);
    }
}
