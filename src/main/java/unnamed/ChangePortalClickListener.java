/*
 * Click handler that navigates from the login credentials fragment to the login portal destination
 * through that fragment's navigation controller, passing no arguments or options.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.R;
import com.zalnovik.learning.login.LoginCredentialsFragment;

public final class ChangePortalClickListener implements View.OnClickListener
{
    public final LoginCredentialsFragment fragment;
    
    public ChangePortalClickListener(final LoginCredentialsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // findNavController throws if the fragment is not hosted inside a navigation host.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.loginPortalFragment, null, null);
    }
}
