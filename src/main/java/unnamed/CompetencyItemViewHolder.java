/*
 * Abstract binding holder for one competency checklist row. The constructor stores the row's
 * views, including three NestedBinding parts and a ProgressBinding, and passes 1 as the third
 * argument to BaseViewHolder. Implementations supply the three tint setters and the bind methods
 * for the item, its memory and its completed state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zalnovik.learning.models.observationChecklist.CompetencyItem;
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

public abstract class CompetencyItemViewHolder extends BaseViewHolder {

    public abstract void setIconTint(ColorStateList t);

    public abstract void setCheckBoxTint(ColorStateList t);

    public abstract void setTextTint(ColorStateList t);

    public abstract void bindItem(CompetencyItem item);

    public abstract void bindMemory(CompetencyItemMemory memory);

    public abstract void bindCompleted(Boolean completed);

    public final ImageView icon;
    public final MaterialCheckBox checkBox;
    public final NestedBinding badge;
    public final TextView title;
    public final ProgressBinding progress;
    public final NestedBinding status;
    public final NestedBinding score;
    public final TextView detail;
    public final TextView count;
    public final TextView extra;
    public final Group group;

    /**
     * This class never writes these mutable fields, so completed, item, memory and the three tints
     * stay null until something else assigns them; completed is a boxed Boolean, so null is
     * distinct from false.
     */
    public Boolean completed;
    public CompetencyItem item;
    public CompetencyItemMemory memory;
    public ColorStateList checkedTint;
    public ColorStateList uncheckedTint;
    public ColorStateList disabledTint;

    /**
     * The details parameter is stored in the field named detail.
     */
    public CompetencyItemViewHolder(DataBindingComponent bindingComponent, View view, ImageView icon, MaterialCheckBox checkBox, NestedBinding badge, TextView title, ProgressBinding progress, NestedBinding status, NestedBinding score, TextView details, TextView count, TextView extra, Group group) {
        super(bindingComponent, view, 1);
        this.icon = icon;
        this.checkBox = checkBox;
        this.badge = badge;
        this.title = title;
        this.progress = progress;
        this.status = status;
        this.score = score;
        this.detail = details;
        this.count = count;
        this.extra = extra;
        this.group = group;
    }
}
