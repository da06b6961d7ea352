/*
 * Abstract holder for a selectable card layout: a checkbox, an image, the card itself and four
 * text views. The constructor hands the binding component and root to BaseViewHolder with a third
 * argument of 0, then keeps each view in a final field so subclasses can bind data to them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

public abstract class SelectableCardViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final MaterialCheckBox checkBox;
    public final AppCompatImageView imageView;
    public final MaterialCardView cardView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView actionView;

    /**
     * Views are stored exactly as passed, with no lookup, so callers must supply the views of the
     * layout that root belongs to.
     */
    public SelectableCardViewHolder(DataBindingComponent bindingComponent, View root, MaterialCheckBox checkBox, AppCompatImageView imageView, MaterialCardView cardView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView statusView, AppCompatTextView actionView) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.actionView = actionView;
    }
}
