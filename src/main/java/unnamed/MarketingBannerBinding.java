/*
 * Abstract data binding for a marketing banner layout. The constructor stores the looked-up views,
 * including two nested PlaylistMetricsBaseBinding includes. Subclasses implement setters for the
 * bindable showBanner, showCarousel and title variables.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.carousels.CarouselModernRecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.home.MarketingBannerView;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public abstract class MarketingBannerBinding extends ViewDataBinding {
    public final MaterialCardView bannerCard;
    /**
     * These are boxed Booleans, so null is a possible value distinct from false.
     */
    public Boolean showBanner;
    public Boolean showCarousel;
    /**
     * Unlike the view references, this is mutable, and setTitle is the setter subclasses provide.
     */
    public String title;
    public final TextView subtitleView;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final MarketingBannerView bannerView;
    public final CarouselModernRecyclerView carouselView;
    public final ConstraintLayout container;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleText;
    /**
     * These are nested bindings of included layouts rather than plain views.
     */
    public final PlaylistMetricsBaseBinding primaryAction;
    public final PlaylistMetricsBaseBinding secondaryAction;
    public final MaterialCardView firstCard;
    public final TextView firstCardText;
    public final MaterialCardView secondCard;
    public final TextView secondCardText;
    public final Group group;

    /**
     * Arguments map onto fields by position. The two AppCompatTextViews go to titleView and then
     * subtitleText, and the TextViews to subtitleView, firstCardText and secondCardText, so
     * swapping arguments of the same type silently swaps views.
     */
    public MarketingBannerBinding(DataBindingComponent bindingComponent, View view, MaterialCardView materialCardView, TextView textView, Guideline guideline, Guideline guideline2, MarketingBannerView marketingBannerView, CarouselModernRecyclerView carouselModernRecyclerView, ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, PlaylistMetricsBaseBinding observableValue, PlaylistMetricsBaseBinding observableValue2, MaterialCardView materialCardView2, TextView textView2, MaterialCardView materialCardView3, TextView textView3, Group group) {
        // 2 is the local field count ViewDataBinding uses to size its array of observed-field
        // listeners.
        super(bindingComponent, view, 2);
        this.bannerCard = materialCardView;
        this.subtitleView = textView;
        this.guidelineLeft = guideline;
        this.guidelineRight = guideline2;
        this.bannerView = marketingBannerView;
        this.carouselView = carouselModernRecyclerView;
        this.container = constraintLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.titleView = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.primaryAction = observableValue;
        this.secondaryAction = observableValue2;
        this.firstCard = materialCardView2;
        this.firstCardText = textView2;
        this.secondCard = materialCardView3;
        this.secondCardText = textView3;
        this.group = group;
    }

    /**
     * A concrete setter, such as OptionsBottomSheetBinding.setTitle, stores the value, sets a
     * dirty bit, notifies the property and requests a rebind.
     */
    public abstract void setBannerVisible(Boolean bool);

    public abstract void setCarouselVisible(Boolean bool);

    public abstract void setTitle(String str);
}
