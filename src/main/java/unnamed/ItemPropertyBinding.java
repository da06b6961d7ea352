/*
 * A view binding for a property row: bind looks up the divider, a barrier, and the name and value
 * text views under a ConstraintLayout root, and keeps all but the barrier in fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalnovik.learning.R;

public final class ItemPropertyBinding {
    public final ConstraintLayout rootView;
    
    public final View divider;
    
    public final TextView propertyName;
    
    public final TextView propertyValue;

    public ItemPropertyBinding(ConstraintLayout rootView, View view, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.divider = view;
        this.propertyName = textView;
        this.propertyValue = textView2;
    }

    
    /**
     * Each lookup runs only if the previous one succeeded, and id holds the last id tried, so the
     * exception names the first missing view. The barrier must exist but is not stored. The root
     * is cast to ConstraintLayout without a check, so any other root type throws
     * ClassCastException.
     */
    public static ItemPropertyBinding bind(View view) {
        int id = R.id.divider;
        View dividerView = ViewBindings.findChildViewById(view, id);

        if (dividerView != null) {
            id = R.id.nameBarrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                id = R.id.propertyName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.propertyValue;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        return new ItemPropertyBinding((ConstraintLayout) view, dividerView, textView, textView2);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
