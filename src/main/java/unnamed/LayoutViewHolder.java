/*
 * Data-binding base for a three-step layout, storing every view from constructor arguments. It
 * holds two guidelines, three StepLayout steps, a root ConstraintLayout and three divider views.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutViewHolder extends ViewDataBinding {
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final StepLayout layoutStep1;
    public final StepLayout layoutStep2;
    public final StepLayout layoutStep3;
    public final ConstraintLayout rootLayout;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;

    public LayoutViewHolder(DataBindingComponent bindingComponent, View root, Guideline startGuideline, Guideline endGuideline, StepLayout leftButton, StepLayout centerButton, StepLayout rightButton, ConstraintLayout rootLayout, View topDivider, View middleDivider, View bottomDivider) {
        // The trailing 0 tells ViewDataBinding that this binding has no local observable fields.
        super(bindingComponent, root, 0);
        this.guidelineLeft = startGuideline;
        this.guidelineRight = endGuideline;
        // The leftButton, centerButton and rightButton parameters go to steps 1, 2 and 3 in that
        // order, so the argument order decides which step is which.
        this.layoutStep1 = leftButton;
        this.layoutStep2 = centerButton;
        this.layoutStep3 = rightButton;
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }
}
