/*
 * Declares bind, which takes a View and a ViewState, and a no-argument reset.
 */
package unnamed;

import android.view.View;

public interface ViewHolderCallbacks {
    void bind(View view, ViewState viewState);

    void reset();
}
