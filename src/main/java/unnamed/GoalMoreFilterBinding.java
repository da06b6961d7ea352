/*
 * Data-binding class for a goal filter screen that keeps final references to its save button,
 * toolbar, checkboxes, text views, guidelines and dividers. These arrive positionally in the
 * constructor, which forwards the binding component and root view to BaseViewHolder. The one
 * mutable field is the title string, and subclasses implement bindTitle to apply a new one.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

public abstract class GoalMoreFilterBinding extends BaseViewHolder {
    public final MaterialButton saveButton;
    public final AppCompatTextView titleText;
    public final MaterialCheckBox checkBox;
    public final AppCompatTextView subtitleText;
    public final Toolbar toolbar;
    public final AppCompatTextView footerText;
    public final AppCompatTextView bodyText;
    public final Guideline startGuideline;
    public final MaterialCheckBox optionCheckBox;
    public final Guideline endGuideline;
    public final AppCompatTextView optionText;
    public final AppCompatTextView optionSubtext;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * A plain String, distinct from the titleText view; it is not final and the constructor leaves
     * it null.
     */
    public String title;

    /**
     * The parameter named title is the AppCompatTextView stored in titleText, not the String field
     * of the same name; endGuideline also comes before optionCheckBox here, although its field is
     * declared after it.
     */
    public GoalMoreFilterBinding(DataBindingComponent sh, View view, MaterialButton saveButton, AppCompatTextView title, MaterialCheckBox checkBox, AppCompatTextView subtitleText, Toolbar toolbar, AppCompatTextView footerText, AppCompatTextView bodyText, Guideline startGuideline, Guideline endGuideline, MaterialCheckBox optionCheckBox, AppCompatTextView optionText, AppCompatTextView optionSubtext, View topDivider, View bottomDivider) {
        super(sh, view, 0);
        this.saveButton = saveButton;
        this.titleText = title;
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.bodyText = bodyText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.optionCheckBox = optionCheckBox;
        this.optionText = optionText;
        this.optionSubtext = optionSubtext;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void bindTitle(String str);
}
