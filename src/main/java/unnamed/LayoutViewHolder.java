package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public abstract class LayoutViewHolder extends BaseViewHolder {
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final StepLayout leftButton;
    public final StepLayout centerButton;
    public final StepLayout rightButton;
    public final ConstraintLayout rootLayout;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;

    /**
     * Three StepLayouts, two Guidelines and three Views arrive in a row. Swapping any same-typed
     * pair at the call site compiles but binds the wrong view.
     */
    public LayoutViewHolder(DataBindingComponent bindingComponent, View root, Guideline startGuideline, Guideline endGuideline, StepLayout leftButton, StepLayout centerButton, StepLayout rightButton, ConstraintLayout rootLayout, View topDivider, View middleDivider, View bottomDivider) {
        super(bindingComponent, root, 0);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }
}
