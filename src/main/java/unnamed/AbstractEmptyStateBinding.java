/*
 * Abstract data-binding holder for a screen that can show either a list or an empty state. The
 * constructor receives the already-inflated views and keeps each one in a public final field.
 * Subclasses decide how the label reaches the layout by implementing setLabel. The public label
 * field is not written anywhere in this class.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyStateBinding
        extends ViewDataBinding {

    /* --------------------------------------------------------------------- */
    /* Bound label.                                                          */
    /* --------------------------------------------------------------------- */
    public String label;

    /* --------------------------------------------------------------------- */
    /* Bound views                                                           */
    /* --------------------------------------------------------------------- */
    public final AppCompatImageView imageView;

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleView;

    public final View emptyState;

    public final View contentView;

    /* --------------------------------------------------------------------- */
    /* Constructor                                                           */
    /* --------------------------------------------------------------------- */
    public AbstractEmptyStateBinding(
            DataBindingComponent     bindingComponent,
            View                     rootView,
            View                     emptyState,
            View                     contentView,
            AppCompatImageView       imageView,
            AppCompatTextView        titleView,
            Guideline                topGuide,
            Guideline                bottomGuide,
            RecyclerView             recyclerView) {

        // The third argument is the number of observable local fields the data-binding base
        // tracks; zero means this binding watches no observable values.
        super(bindingComponent, rootView, 0);

        this.imageView      = imageView;
        // The guideline passed as topGuide is kept as guidelineLeft and the one passed as
        // bottomGuide as guidelineRight, so callers must pass the guidelines in that order.
        this.guidelineLeft  = topGuide;
        this.guidelineRight = bottomGuide;
        this.recyclerView   = recyclerView;
        this.titleView      = titleView;
        // Both emptyState and contentView are plain View references, and nothing in this class
        // changes their visibility.
        this.emptyState     = emptyState;
        this.contentView    = contentView;
    }

    /* --------------------------------------------------------------------- */
    /* Data‑binding accessor.                                                */
    /* --------------------------------------------------------------------- */
    public abstract void setLabel(String label);
}
