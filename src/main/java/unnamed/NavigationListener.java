/*
 * Stores a NavController as the delegate of a NavigationBarView listener type.
 */
package unnamed;

import com.google.android.material.navigation.NavigationBarView;

public final class NavigationListener implements NavigationBarView.b {
    public final NavController delegate;

    public NavigationListener(NavController navController) {
        this.delegate = navController;
    }
}
