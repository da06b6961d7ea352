/*
 * Abstract data-binding holder for an expandable summary card, with title and detail text views, a
 * progress bar, the card container and an inner RecyclerView. It also holds title, subtitle and
 * expanded variables, which subclasses set through the abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class SummaryRowHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ConstraintLayout cardContainer;
    public final AppCompatTextView detailView;
    /**
     * Boxed, so it can be null as well as true or false until setExpanded assigns it.
     */
    public Boolean mExpanded;
    public String mSubtitle;
    public String mTitle;
    public final RecyclerView pagerView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;

    public SummaryRowHolder(DataBindingComponent component, View view, ProgressBar progressBar,
                            AppCompatTextView titleView, AppCompatTextView detailView, ConstraintLayout cardContainer,
                            RecyclerView pagerView) {
        super(component, view, 0);
        this.titleView = titleView;
        this.detailView = detailView;
        this.cardContainer = cardContainer;
        this.progressBar = progressBar;
        this.pagerView = pagerView;
    }

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
    public abstract void setExpanded(Boolean isExpanded);
}
