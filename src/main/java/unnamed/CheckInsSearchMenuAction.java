/*
 * Switches the toolbar's search menu on or off each time it is invoked with a Boolean. When true,
 * it inflates the new-search menu and sends both the menu-item click and the item's action-view
 * click to the employee search destination through the fragment's nav controller; when false, it
 * only clears the menu.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.R;
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckInsSearchMenuAction implements Function1 {
    public final Toolbar toolbar;

    public final CheckInsDashboardFragment fragment;

    public CheckInsSearchMenuAction(Toolbar toolbar, CheckInsDashboardFragment fragment) {
        this.toolbar = toolbar;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing means a null argument throws NullPointerException.
        boolean showSearch = (Boolean) value;
        Toolbar toolbar = this.toolbar;
        CheckInsDashboardFragment fragment = this.fragment;

        if (showSearch) {
            // Clearing before inflating keeps repeated true calls from adding the search item
            // twice.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.menu_new_search);
            toolbar.setOnMenuItemClickListener(item -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.showSearchEmployeeFragment, null, null);
                return true;
            });
            // An item with its own action view takes clicks on that view itself, so the same
            // navigation is attached there; the null check covers an item with no action view.
            View actionView = toolbar.getMenu().findItem(R.id.actionNewSearch).getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(v -> NavHostFragment.findNavController(fragment).navigate(R.id.showSearchEmployeeFragment, null, null));
            }
        } else {
            toolbar.getMenu().clear();
        }

        // Unit.INSTANCE is the result the Kotlin Function1 contract expects from a callback with
        // no value.
        return Unit.INSTANCE;
    }
}
