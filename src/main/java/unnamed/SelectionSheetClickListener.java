/*
 * Click handler that closes the selection bottom sheet by popping the back stack of its fragment's
 * navigation controller. popBackStack reports false when nothing can be popped, and that result is
 * not checked.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment;

public final class SelectionSheetClickListener implements View.OnClickListener
{
    public final SelectionBottomSheetDialogFragment fragment;
    
    public SelectionSheetClickListener(final SelectionBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Pops the sheet off the back stack on every click.
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
