/*
 * On click, asks the fragment's view model to refresh its selection, then pops the back stack.
 * findNavController throws IllegalStateException if the fragment has no NavController.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsFilterFragment;

public final class FollowUpsFilterClickListener implements View.OnClickListener {
   public final FollowUpsFilterFragment fragment;

   public FollowUpsFilterClickListener(FollowUpsFilterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      FollowUpsFilterFragment fragment = this.fragment;
      fragment.getViewModel().refreshSelection();
      NavHostFragment.findNavController(fragment).popBackStack();
   }
}
