/*
 * On each global layout pass, compares the navigation view's screen position with its window and
 * updates which inset foregrounds it draws. It fills the view's w array with the screen location
 * and adjusts the presenter's menu padding when the view's top-edge state changes. It then sets
 * the top and left flags. The bottom and right flags are set only when an Activity is found by
 * unwrapping the view's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final NavigationView navigationView;

   public NavigationInsetsListener(NavigationView navigationView) {
      this.navigationView = navigationView;
   }

   @Override
   public final void onGlobalLayout() {
      NavigationView view = this.navigationView;
      int[] location = view.w;
      view.getLocationOnScreen(location);
      boolean drawRight = false;
      boolean atTop;
      if(location[1] == 0) {
         atTop = true;
      } else {
         atTop = false;
      }

      NavigationPresenter presenter = view.u;
      // Padding is recomputed only when the at-top state flips, not on every layout. Top padding
      // applies only when the header has no children and the view sits behind the status bar.
      if(presenter.behindStatusBar != atTop) {
         presenter.behindStatusBar = atTop;
         int topPadding;
         if(presenter.headerLayout.getChildCount() <= 0 && presenter.behindStatusBar) {
            topPadding = presenter.topPadding;
         } else {
            topPadding = 0;
         }

         View menuView = presenter.menuView;
         menuView.setPadding(0, topPadding, 0, menuView.getPaddingBottom());
      }

      boolean drawTop;
      if(atTop && view.z) {
         drawTop = true;
      } else {
         drawTop = false;
      }

      view.setDrawTopInsetForeground(drawTop);
      int left = location[0];
      boolean drawLeft;
      // The left inset is drawn when the view starts at x = 0, or when its right edge lands at 0,
      // for example left -300 with width 300.
      if(left != 0 && view.getWidth() + left != 0) {
         drawLeft = false;
      } else {
         drawLeft = true;
      }

      view.setDrawLeftInsetForeground(drawLeft);
      Context context = view.getContext();

      // walk the wrapped contexts up to the hosting activity, if any
      Activity activity;
      while(true) {
         if(context instanceof ContextWrapper) {
            if(!(context instanceof Activity)) {
               context = ((ContextWrapper)context).getBaseContext();
               continue;
            }

            activity = (Activity)context;
            break;
         }

         activity = null;
         break;
      }

      if(activity != null) {
         Rect bounds = WindowBounds.currentBounds(activity);
         boolean atBottom = false;
         // Example: window height 2000, view height 1800 and y 200 put the view at the bottom.
         if(bounds.height() - view.getHeight() == location[1]) {
            atBottom = true;
         }

         boolean navigationBarVisible = false;
         // A fully transparent navigation bar color counts as no bar, so no bottom inset is drawn.
         if(Color.alpha(activity.getWindow().getNavigationBarColor()) != 0) {
            navigationBarVisible = true;
         }

         boolean drawBottom;
         if(atBottom && navigationBarVisible && view.A) {
            drawBottom = true;
         } else {
            drawBottom = false;
         }

         view.setDrawBottomInsetForeground(drawBottom);
         if(bounds.width() == location[0]) {
            drawRight = true;
         } else if(bounds.width() - view.getWidth() == location[0]) {
            drawRight = true;
         }

         view.setDrawRightInsetForeground(drawRight);
      }

   }
}
