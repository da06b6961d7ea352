/*
 * Holds the text view, progress bar and action button of a data-bound row, and passes the binding
 * component and root view to BaseViewHolder with a fixed 0 as the third argument.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public abstract class ActionViewHolder extends BaseViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final MaterialButton actionButton;

    /**
     * The three views are stored exactly as given, with no null checks.
     */
    public ActionViewHolder(DataBindingComponent bindingComponent, View root, TextView textView, ProgressBar progressBar, MaterialButton actionButton) {
        super(bindingComponent, root, 0);

        this.textView = textView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }
}
