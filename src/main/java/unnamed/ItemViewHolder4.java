/*
 * An abstract binding class that gives binding code direct access to thirteen views of one item
 * layout through public final fields. The subclass's constructor supplies the views, and each is
 * set once. The class adds no behavior of its own, so it only holds references for code that binds
 * data to the layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ItemViewHolder4 extends ViewBindingBase {

    public final AppCompatImageView badgeImage;
    public final MaterialButton actionButton;
    public final TextView titleText;
    public final ImageView iconImage;
    public final Guideline endGuideline;
    /**
     * A ConstraintLayout Group, so the views it references can change visibility together.
     */
    public final Group contentGroup;
    public final Guideline startGuideline;
    public final AppCompatTextView labelText;
    public final AppCompatTextView countText;
    public final FrameLayout container;
    public final TextView subtitleText;
    /**
     * A nested list inside the item, held so binding code can attach an adapter or layout manager
     * to it.
     */
    public final RecyclerView recyclerView;
    public final TextView detailText;

    /**
     * The argument order differs from the field declaration order. Each view is stored by name, so
     * a caller that swaps two views of the same type wires them to the wrong fields without any
     * error.
     */
    public ItemViewHolder4(BindingComponentSource bindingComponent, View view, MaterialButton actionButton, TextView titleText, ImageView iconImage, Group contentGroup, TextView subtitleText, TextView detailText, Guideline startGuideline, Guideline endGuideline, AppCompatImageView badgeImage, FrameLayout container, RecyclerView recyclerView, AppCompatTextView labelText, AppCompatTextView countText) {
        // The binding component and root view go to the base class. The third argument is always 0
        // here.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentGroup = contentGroup;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.badgeImage = badgeImage;
        this.container = container;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.countText = countText;
    }

}
