/*
 * Abstract data-binding holder for a layout with left and right guidelines, a linear progress
 * indicator, an image and three text views. It also holds a recycler view and a constraint Group.
 * The constructor stores each view in a final field and hands the root up with 0. Binding logic is
 * left to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.databinding.DataBindingComponent;

public abstract class ProgressListBinding extends BaseViewHolder {

    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final LinearProgressIndicator progressBar;
    /**
     * Filled from the bookmarkImage constructor parameter.
     */
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final RecyclerView recyclerView;
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
     */
    public final Group group;

    public ProgressListBinding(
            DataBindingComponent dataBindingComponent,
            View rootView,
            Guideline guidelineLeft,
            Guideline guidelineRight,
            LinearProgressIndicator progressBar,
            ImageView bookmarkImage,
            TextView titleView,
            TextView subtitleView,
            TextView countView,
            RecyclerView recyclerView,
            Group group) {
        // The base class receives the root view and 0 before the fields are assigned.
        super(dataBindingComponent, rootView, 0);
        this.leftGuideline = guidelineLeft;
        this.rightGuideline = guidelineRight;
        this.progressBar = progressBar;
        this.imageView = bookmarkImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.recyclerView = recyclerView;
        this.group = group;
    }
}
