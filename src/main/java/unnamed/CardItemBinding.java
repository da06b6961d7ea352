/*
 * Abstract data-binding holder for a card list item. The constructor receives views that are
 * already resolved and keeps each one in a public final field, so callers reach them directly. The
 * expanded flag and the title go through the two abstract setters, which a subclass implements.
 * The public expanded and label fields are plain mutable values.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public abstract class CardItemBinding extends BaseViewHolder {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant, and
     * reads of it go through the class.
     */
    public static final int UNUSED_FLAG;
    public Boolean expanded;
    public String label;
    public final MaterialCardView card;
    public final BaseProgressBinding contentBinding;
    public final AppCompatTextView dateView;
    public final AppCompatTextView footerView;
    public final ImageView icon;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView captionView;
    public final View bottomView;

    public final Guideline badgeView;
    public final Guideline divider;

    /**
     * The parameter order differs from the field order. The two Guidelines follow the icon, and
     * the last text view and plain view land in captionView and bottomView. Several parameters
     * share a type, so swapped arguments still compile.
     */
    public CardItemBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageView icon, final Guideline badgeView, final Guideline divider, final ConstraintLayout root, final BaseProgressBinding contentBinding, final AppCompatTextView titleView, final AppCompatTextView subtitleView, final AppCompatTextView dateView, final AppCompatTextView valueView, final MaterialCardView card, final AppCompatTextView footerView, final ConstraintLayout leftLayout, final ConstraintLayout rightLayout, final AppCompatTextView appCompatTextView, final View view2) {
        // The component, the root view and the count 1 go to the superclass, whose constructor
        // decides what the count means.
        super(dataBindingComponent, view, 1);
        this.icon = icon;
        this.badgeView = badgeView;
        this.divider = divider;
        this.root = root;
        this.contentBinding = contentBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.valueView = valueView;
        this.card = card;
        this.footerView = footerView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.captionView = appCompatTextView;
        this.bottomView = view2;
    }

    /**
     * Takes a boxed Boolean, so a subclass can receive null as a value distinct from false.
     */
    public abstract void setExpanded(final Boolean p0);

    public abstract void setTitle(final String p0);

    static {
        UNUSED_FLAG = 0;
    }
}
