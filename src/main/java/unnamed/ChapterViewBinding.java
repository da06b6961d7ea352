/*
 * Abstract data-binding holder for a layout with an image, a text view, a recycler view, two
 * guidelines, a divider and a footer, plus a title string. The constructor only stores the views
 * and hands the root up to BaseViewHolder. How a title reaches the views is decided by each
 * subclass's setTitle.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class ChapterViewBinding extends BaseViewHolder {

    /**
     * Plain mutable field; nothing here writes it, so its value depends entirely on the subclass's
     * setTitle.
     */
    public String title;

    public final AppCompatImageView imageView;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textView;
    public final View divider;
    public final View footer;

    public ChapterViewBinding(
            DataBindingComponent dataBindingComponent,
            View rootView,
            View divider,
            View footer,
            AppCompatImageView imageView,
            AppCompatTextView textView,
            Guideline leftGuideline,
            Guideline rightGuideline,
            RecyclerView recyclerView) {
        // Passes the root view up with 0, the same third argument the other bindings in this
        // package pass.
        super(dataBindingComponent, rootView, 0);
        this.imageView = imageView;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.divider = divider;
        this.footer = footer;
    }

    public abstract void setTitle(String newTitle);
}
