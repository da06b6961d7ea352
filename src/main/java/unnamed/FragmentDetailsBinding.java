/*
 * Abstract data-binding holder for a details screen that pages content in a ViewPager2, with a
 * progress bar, a title, and next, skip and done buttons set between two guidelines. It holds the
 * current page index and the view-model state as binding variables, and subclasses set them
 * through setPage and bindState.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDetailsBinding extends BaseViewHolder {
    public final MaterialButton doneButton;
    public final Guideline endGuideline;
    public final MaterialButton nextButton;
    public final ViewPager2 pager;
    public final ProgressBar progressBar;
    /**
     * Page index variable; as an int it starts at 0 before setPage runs.
     */
    public int mPageIndex;
    /**
     * View-model state for the screen; it stays null until a subclass assigns it through
     * bindState.
     */
    public CompetencyDetailsViewModel mState;
    public final MaterialButton skipButton;
    public final Guideline startGuideline;
    public final TextView titleText;

    public FragmentDetailsBinding(DataBindingComponent component, View view, ProgressBar progressBar,
                                  ViewPager2 pager, TextView titleText, MaterialButton nextButton, Guideline startGuideline,
                                  Guideline endGuideline, MaterialButton skipButton, MaterialButton doneButton) {
        super(component, view, 2);
        this.progressBar = progressBar;
        this.pager = pager;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.skipButton = skipButton;
        this.doneButton = doneButton;
    }

    public abstract void setPage(int index);

    public abstract void bindState(CompetencyDetailsViewModel state);
}
