/*
 * Runnable that, when run, calls requestLayout on the view passed to its constructor, so the view
 * is measured and laid out again.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewLayoutRunnable implements Runnable {
    public final View view;

    public ViewLayoutRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = BottomAppBar.H0;
        this.view.requestLayout();
    }
}
