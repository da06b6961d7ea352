/*
 * Abstract data-binding holder for a layout with top and bottom app bars, a header, cards, a
 * swipe-to-refresh list, empty-state views and several labels and icons. The constructor hands the
 * binding component and root view to BaseViewHolder and then stores each of the 21 view parameters
 * in the field of the same name. Subclasses supply selectTab and scrollToPosition. lastOffset and
 * scrollRange are the only non-final fields, and nothing in this class reads or writes them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.common.LearningRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public abstract class AppBarBinding extends BaseViewHolder {
    public final AppBarLayout bottomAppBar;
    public final ImageView badgeImage;
    public final TextView countText;
    public final LinearLayoutCompat headerLayout;
    public final ImageView iconImage;
    public int lastOffset;
    public final LearningRecyclerView recyclerView;
    public int scrollRange;
    public final TextView statusText;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleText;
    public final AppBarLayout topAppBar;
    public final Toolbar toolbar;
    public final MaterialCardView summaryCard;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final TextView emptyText;
    public final ImageView emptyIcon;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final TextView footerText;
    public final TextView subtitleText;
    public final ImageView trailingIcon;

    /**
     * Parameters are positional and several share a type: six TextViews, four ImageViews, three
     * MaterialCardViews, two AppBarLayouts and two Guidelines. Swapping two of the same type still
     * compiles but binds the wrong view. Their order also differs from the field declaration
     * order, so match them by name, not position.
     */
    public AppBarBinding(DataBindingComponent bindingComponent, View root,
                         AppBarLayout topAppBar,
                         AppBarLayout bottomAppBar,
                         LinearLayoutCompat headerLayout,
                         MaterialCardView summaryCard,
                         TextView titleText,
                         ImageView iconImage,
                         TextView subtitleText,
                         TextView footerText,
                         Guideline startGuideline,
                         Guideline endGuideline,
                         LearningRecyclerView recyclerView,
                         SwipeRefreshLayout swipeRefresh,
                         Toolbar toolbar,
                         TextView emptyText,
                         ImageView emptyIcon,
                         MaterialCardView firstCard,
                         MaterialCardView secondCard,
                         TextView countText,
                         ImageView badgeImage,
                         TextView statusText,
                         ImageView trailingIcon) {
        // The 0 goes to BaseViewHolder unchanged. Every view field is assigned after this call, so
        // any code the superclass constructor runs sees them still null.
        super(bindingComponent, root, 0);
        this.topAppBar = topAppBar;
        this.bottomAppBar = bottomAppBar;
        this.headerLayout = headerLayout;
        this.summaryCard = summaryCard;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.countText = countText;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Both operations take a position index and are left to subclasses; this class defines no
     * range for it.
     */
    public abstract void selectTab(int position);

    public abstract void scrollToPosition(int position);
}
