/*
 * Runnable that hides the given progress bar when it runs. It sets visibility to 8, which is
 * View.GONE, so the bar also takes up no layout space.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class HideProgressTask implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public HideProgressTask(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int ignored = ContentLoadingProgressBar.d;
        progressBar.setVisibility(8);
    }
}
