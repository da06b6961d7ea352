/*
 * Abstract data-binding holder that keeps direct references to the views of a goal task row. These
 * are two MaterialButtons, three ImageViews, three TextViews and one divider View. The subclass
 * passes all of them in, and they are stored as public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public abstract class GoalTaskViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final TextView titleLabel;
    public final ImageView statusIcon;
    public final TextView subtitleLabel;
    public final TextView detailLabel;
    public final View divider;

    public GoalTaskViewHolder(DataBindingComponent bindingComponent, View view, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView leadingIcon, ImageView trailingIcon, TextView titleLabel, ImageView statusIcon, TextView subtitleLabel, TextView detailLabel, View divider) {
        // Passes the binding component and root view to BaseViewHolder with a fixed third argument
        // of 0, then assigns each view reference unchanged, without null checks.
        super(bindingComponent, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleLabel = titleLabel;
        this.statusIcon = statusIcon;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.divider = divider;
    }
}
