/*
 * Abstract data-binding holder for a layout that contains a toolbar. The constructor takes the
 * inflated root plus each child view and keeps them in final fields. Subclasses implement bind for
 * the isExpanded value.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public abstract class ToolbarViewHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Each view field is assigned once in the constructor from the argument in the matching
     * position. A null argument stays null.
     */
    public final MaterialButton button;
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final WorkNameDaoImpl progressIndicator;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final Toolbar toolbar;

    /**
     * Boxed and public, so it may be null. Nothing in this class assigns it.
     */
    public Boolean isExpanded;

    /**
     * Implemented by subclasses and accepts a Boolean that may be null.
     */
    public abstract void bind(Boolean value);

    /**
     * Passes the literal 0 as the base holder's third argument rather than reading DEFAULT_FLAGS,
     * though both are 0.
     */
    public ToolbarViewHolder(DataBindingComponent bindingComponent, View root, MaterialButton button1, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, WorkNameDaoImpl progressIndicator, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.button = button1;
        this.layout1 = constraintLayout1;
        this.layout2 = constraintLayout2;
        this.layout3 = constraintLayout3;
        this.layout4 = constraintLayout4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.progressIndicator = progressIndicator;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.toolbar = toolbar;
    }
}
