/*
 * Click listener that navigates up from the given SessionDetailsFragment, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.ilt.SessionDetailsFragment;

public final class SessionDetailsClickListener implements View.OnClickListener {
    public final SessionDetailsFragment fragment;

    public SessionDetailsClickListener(SessionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionDetailsFragment fragment = this.fragment;
        // The navigation controller is looked up from the fragment at click time, not when the
        // listener is built.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
