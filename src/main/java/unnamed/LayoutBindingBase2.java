package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a two-column layout. Every view field is final and assigned once in the
 * constructor.
 */
public abstract class LayoutBindingBase2 extends BaseViewHolder {
    public final AppCompatTextView actionView;
    public final View dividerView;
    public final AppCompatTextView dueDateView;
    public final Guideline endGuideline;
    public final AppCompatTextView footerView;
    public final AppCompatImageView icon;
    public final AppCompatTextView labelView;
    public final LinearLayout leftColumn;
    public final ConstraintLayout rootLayout;
    /**
     * DEFAULT_FLAGS is always 0.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The parameter order decides which view lands in which field. Subclasses must pass their
     * views in exactly this order, because views of the same type would be swapped silently.
     */
    public LayoutBindingBase2(DataBindingComponent dataBindingComponent, View view, AppCompatImageView icon, Guideline startGuideline, Guideline endGuideline, LinearLayout leftColumn, LinearLayout rightColumn, FrameLayout contentContainer, RecyclerView primaryList, RecyclerView secondaryList, ConstraintLayout rootLayout, View dividerView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView dueDateView, AppCompatTextView statusView, AppCompatTextView scoreView, AppCompatTextView countView, AppCompatTextView labelView, AppCompatTextView footerView, AppCompatTextView actionView, AppCompatTextView hintView, View spacerView) {
        super(dataBindingComponent, view, 0);
        this.icon = icon;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.contentContainer = contentContainer;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dueDateView = dueDateView;
        this.statusView = statusView;
        this.scoreView = scoreView;
        this.countView = countView;
        this.labelView = labelView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.hintView = hintView;
        this.spacerView = spacerView;
    }

    /**
     * These fields are declared after the constructor but are assigned there like the ones above.
     */
    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView statusView;

    public final AppCompatTextView scoreView;

    public final AppCompatTextView countView;

    public final AppCompatTextView hintView;

    public final FrameLayout contentContainer;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final Guideline startGuideline;

    public final LinearLayout rightColumn;

    public final View spacerView;
}
