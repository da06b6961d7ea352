/*
 * Abstract bound view holder for a row that holds a nested item list, a checkbox, an expand
 * button, two labels, and start and end guides. Each concrete subclass decides how a depth and a
 * position are bound through the two abstract methods.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.common.LearningRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

public abstract class ExpandableRowHolder extends BaseViewHolder {

    public final ConstraintLayout constraintLayout;
    /**
     * depth and position are the only mutable fields, and the constructor leaves both at 0.
     */
    public int depth;
    public final MaterialButton expandButton;
    public final LearningRecyclerView itemsList;
    public final MaterialCheckBox materialCheckBox;
    public int position;
    public final TextView mainLabel;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final TextView metaTitle;

    public ExpandableRowHolder(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, LearningRecyclerView learningRecyclerView, TextView textView, Guideline guideline, Guideline guideline2, TextView textView2, MaterialCheckBox materialCheckBox, MaterialButton materialButton) {
        // The root view and binding component go to BaseViewHolder, and each view argument is
        // stored as given, in a different order from the field declarations.
        super(dataBindingComponent, view, 0);
        this.constraintLayout = constraintLayout;
        this.itemsList = learningRecyclerView;
        this.mainLabel = textView;
        this.startGuide = guideline;
        this.endGuide = guideline2;
        this.metaTitle = textView2;
        this.materialCheckBox = materialCheckBox;
        this.expandButton = materialButton;
    }

    public abstract void bindDepth(int depth);

    public abstract void bindPosition(int position);
}
