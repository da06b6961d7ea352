/*
 * Abstract data-binding holder for one competency item row. It keeps the views the binding writes
 * to: an indicator view, a flexbox container and a status icon. Beside them sit the bound
 * variables: the item memory, its parent competency, the item itself, a selection flag and the
 * tints for the on and off states.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.zalnovik.learning.models.observationChecklist.Competency;
import com.zalnovik.learning.models.observationChecklist.CompetencyItem;
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory;
import com.google.android.flexbox.FlexboxLayout;
import androidx.databinding.DataBindingComponent;

public abstract class CompetencyItemHolder extends BaseViewHolder {
    public final View indicator;
    public final FlexboxLayout parentContainer;
    public final ImageView statusIcon;
    public ColorStateList tintOff;
    /**
     * These bound values get no initial value here and stay null until a subclass or the binding
     * assigns them.
     */
    public ColorStateList tintOn;
    public CompetencyItemMemory mItem;
    public Competency mParent;
    public CompetencyItem mSelf;
    /**
     * Boxed Boolean, so it can be null as well as true or false, and readers must allow for null.
     */
    public Boolean mSelected;

    public CompetencyItemHolder(DataBindingComponent bindingComponent, View rootView, View indicator,
                                FlexboxLayout parentContainer, ImageView statusIcon) {
        super(bindingComponent, rootView, 1);
        this.indicator = indicator;
        this.parentContainer = parentContainer;
        this.statusIcon = statusIcon;
    }
}
