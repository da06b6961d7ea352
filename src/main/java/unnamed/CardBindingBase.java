/*
 * Abstract data-binding base for a card layout. It exposes the icon, count text, two guidelines,
 * two layout views and a recycler view as final fields, and keeps a title that subclasses assign
 * through setTitle.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class CardBindingBase extends ViewDataBinding {
    public final AppCompatTextView countText;
    public final AppCompatImageView icon;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final View layoutPrimary;
    public final View layoutSecondary;
    public final RecyclerView recyclerView;
    public String title;

    /**
     * Arguments are positional and don't follow field order: view2 and view3 become layoutPrimary
     * and layoutSecondary, and the text view becomes countText. A generated caller must keep this
     * exact order.
     */
    public CardBindingBase(DataBindingComponent dataBindingComponent, View view, View view2, View view3, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, Guideline guideline, Guideline guideline2, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 0);
        this.icon = appCompatImageView;
        this.guidelineLeft = guideline;
        this.guidelineRight = guideline2;
        this.recyclerView = recyclerView;
        this.countText = appCompatTextView;
        this.layoutPrimary = view2;
        this.layoutSecondary = view3;
    }

    public abstract void setTitle(String str);
}
