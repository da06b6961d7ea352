package unnamed;

import android.view.View;

import com.zalnovik.learning.ilt.SessionDetailsFragment;

public final class SessionDetailsClickListener implements View.OnClickListener {
    public final SessionDetailsFragment fragment;

    public SessionDetailsClickListener(SessionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionDetailsFragment fragment = this.fragment;
        NavigationUtils.findNavController(fragment).navigateBack();
    }
}
