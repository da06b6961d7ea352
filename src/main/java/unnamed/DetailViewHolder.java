/*
 * Abstract data-binding holder for a detail screen that keeps fourteen view references, among them
 * a coordinator, app bar, scroll view and content layout, plus six bindable values: description,
 * image URL, expanded flag, subtitle, tab index and title. The view fields are final and set once
 * in the constructor, while the bindable values are public mutable fields with abstract setters
 * that subclasses implement. The constructor's parameter order differs from the field declaration
 * order, so a new view must be added to both the parameter list and the assignments.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.databinding.DataBindingComponent;

public abstract class DetailViewHolder extends ViewBindingBase {
    public String description;
    public String imageUrl;
    /**
     * Boxed Boolean, so it can hold null as well as true or false; setExpanded likewise takes a
     * Boolean.
     */
    public Boolean expanded;
    public String subtitle;
    public int tabIndex;
    public String title;
    public final AppBarLayout appBar;
    public final AppCompatTextView badgeView;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinator;
    public final AppCompatTextView footerView;
    public final ProgressBar loadingBar;
    public final CircularProgressIndicator progressBar;
    public final ProgressBar progressIndicator;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView heroImage;

    public abstract void setDescription(String description);
    public abstract void setExpanded(Boolean bool);
    public abstract void setImageUrl(String imageUrl);
    public abstract void setSubtitle(String subtitle);
    public abstract void setTabIndex(int tabIndex);
    public abstract void setTitle(String title);
    
    public DetailViewHolder(DataBindingComponent bindingComponent, View view, CoordinatorLayout coordinator, AppBarLayout appBar, NestedScrollView scrollView, AppCompatImageView heroImage, RecyclerView recyclerView, ConstraintLayout contentLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, ProgressBar progressBar, ProgressBar progressIndicator, AppCompatTextView statusView, AppCompatTextView footerView, CircularProgressIndicator circularProgressIndicator, AppCompatTextView badgeView) {
        super(bindingComponent, view, 0);
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.heroImage = heroImage;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // Parameter names and field names do not line up here: the progressBar argument becomes
        // loadingBar, and the circularProgressIndicator argument becomes progressBar.
        this.loadingBar = progressBar;
        this.progressIndicator = progressIndicator;
        this.statusView = statusView;
        this.footerView = footerView;
        this.progressBar = circularProgressIndicator;
        this.badgeView = badgeView;
    }
}
