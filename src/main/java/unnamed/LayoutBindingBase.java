/*
 * Abstract data-binding base for a screen layout with an app bar, toolbar, tabs, view pager,
 * swipe-to-refresh container, banner, guidelines and text views. It only holds final references: a
 * subclass resolves the views and passes them in through the constructor, which forwards component
 * and root to BaseViewHolder and stores each reference once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.ui.CustomAppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutBindingBase extends BaseViewHolder {
   public static final int DEFAULT_FLAGS;
   public final MaterialButton actionButton;
   public final CustomAppBarLayout appBarLayout;
   public final BannerLayoutBinding bannerView;
   public final View dividerBottom;
   public final View dividerTop;
   public final Guideline guidelineBottom;
   public final Guideline guidelineCenter;
   public final Guideline guidelineEnd;
   public final Guideline guidelineMiddle;
   public final Guideline guidelineStart;
   public final Guideline guidelineTop;
   /**
    * IconLeft and iconRight share the ImageView type, so only their constructor position tells
    * them apart.
    */
   public final ImageView iconLeft;
   public final ImageView iconRight;
   public final AppCompatTextView labelLeft;
   public final AppCompatTextView labelRight;
   public final AppCompatTextView footerLabel;
   /**
    * EmptyText, messageText, titleView and subtitleView share the TextView type, as labelLeft,
    * labelRight and footerLabel share AppCompatTextView, so position alone separates them.
    */
   public final TextView emptyText;
   public final TextView messageText;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TabLayout tabLayout;
   /**
    * RootLayout is the fourth constructor argument and contentLayout the twenty-fifth, though both
    * are ConstraintLayout.
    */
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout rootLayout;
   public final SwipeRefreshLayout swipeRefresh;
   public final Toolbar toolbar;
   public final ViewPager2 viewPager;

   static {
      DEFAULT_FLAGS = 0;
   }

   /**
    * Parameter order differs from field declaration order, so a subclass must pass views by
    * position exactly as listed here; swapping two views of the same type, such as guidelines,
    * compiles but binds the wrong view.
    */
   public LayoutBindingBase(DataBindingComponent component, View root, CustomAppBarLayout appBarLayout, ConstraintLayout rootLayout, MaterialButton actionButton, SwipeRefreshLayout swipeRefresh, TextView titleView, TextView subtitleView, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineCenter, Guideline guidelineMiddle, BannerLayoutBinding bannerView, ImageView iconLeft, ImageView iconRight, AppCompatTextView labelLeft, AppCompatTextView labelRight, ViewPager2 viewPager, AppCompatTextView footerLabel, TabLayout tabLayout, TextView emptyText, Toolbar toolbar, ConstraintLayout contentLayout, TextView messageText, View dividerTop, View dividerBottom) {
      super(component, root, 0);
      this.appBarLayout = appBarLayout;
      this.rootLayout = rootLayout;
      this.actionButton = actionButton;
      this.swipeRefresh = swipeRefresh;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.guidelineTop = guidelineTop;
      this.guidelineBottom = guidelineBottom;
      this.guidelineStart = guidelineStart;
      this.guidelineEnd = guidelineEnd;
      this.guidelineCenter = guidelineCenter;
      this.guidelineMiddle = guidelineMiddle;
      this.bannerView = bannerView;
      this.iconLeft = iconLeft;
      this.iconRight = iconRight;
      this.labelLeft = labelLeft;
      this.labelRight = labelRight;
      this.viewPager = viewPager;
      this.footerLabel = footerLabel;
      this.tabLayout = tabLayout;
      this.emptyText = emptyText;
      this.toolbar = toolbar;
      this.contentLayout = contentLayout;
      this.messageText = messageText;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
   }
}
