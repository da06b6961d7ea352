package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * An abstract binding holder for a picker layout that exposes its button, list, two guidelines,
 * nested content binding and title view. Subclasses provide setLabel, and the label itself lives
 * in a public mutable field.
 */
public abstract class PickerViewHolder extends BaseViewHolder {

    public String label;
    public final MaterialButton button;
    public final RecyclerView recycler;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final dw1 contentBinding;
    public final TextView titleView;

    public PickerViewHolder(Sh0 dataBindingComponent, View itemView, MaterialButton button, RecyclerView recycler, Guideline startGuideline, Guideline endGuideline, dw1 contentBinding, TextView titleView) {
        // Passes 0 as the base constructor's third argument.
        super(dataBindingComponent, itemView, 0);
        this.button = button;
        this.recycler = recycler;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.contentBinding = contentBinding;
        this.titleView = titleView;
    }

    /**
     * Each subclass decides how a new label is stored and bound.
     */
    public abstract void setLabel(String label);
}
