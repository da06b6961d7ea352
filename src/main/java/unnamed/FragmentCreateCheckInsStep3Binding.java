/*
 * Data-binding class for the third step of check-in creation. It holds final references to every
 * view of the layout, from buttons, chips, radio buttons and text inputs to dividers and
 * thirty-five text views, plus a mutable view-model field. The constructor only stores what it is
 * given, and concrete subclasses implement onModelChanged to apply a CreateCheckInViewModel to
 * these views. The constructor parameters are positional and many share a type, so the order in
 * which callers pass them decides which field each view lands in.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateCheckInsStep3Binding extends ViewDataBinding {
    /**
     * The two buttons arrive as materialButton then materialButton2 and become submit then cancel.
     */
    public final MaterialButton submitButton;
    public final MaterialButton cancelButton;
    public final MaterialCheckBox completedCheckBox;
    /**
     * Chip parameters map in reverse numeric order: chip3 becomes tagChip, chip2 statusChip and
     * chip typeChip.
     */
    public final Chip tagChip;
    public final Chip statusChip;
    public final Chip typeChip;
    /**
     * radioButton2 fills this field, while radioButton fills yesRadio.
     */
    public final RadioButton noRadio;
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final RadioButton yesRadio;
    public final View topDivider;
    public final TextInputLayout descriptionLayout;
    public final TextInputEditText descriptionInput;
    public final TextInputEditText dateInput;
    public final View bottomDivider;
    public final View leftDivider;
    public final TextInputLayout titleLayout;
    public final View rightDivider;
    public final View middleDivider;
    public final TextInputEditText titleInput;
    /**
     * Not final: holds the current view model and can be reassigned after construction, unlike
     * every view field.
     */
    public CreateCheckInViewModel model;

    public final AppCompatTextView headerText;
    public final AppCompatTextView subheaderText;
    public final AppCompatTextView subtitleText;
    /**
     * Label fields are offset by three from the text-view parameters: textView4 fills labelText01
     * and textView35 fills labelText32, because textView, textView2 and textView3 go to the
     * header, subheader and subtitle.
     */
    public final AppCompatTextView labelText01;
    public final AppCompatTextView labelText02;
    public final AppCompatTextView labelText03;
    public final AppCompatTextView labelText04;
    public final AppCompatTextView labelText05;
    public final AppCompatTextView labelText06;
    public final AppCompatTextView labelText07;
    public final AppCompatTextView labelText08;
    public final AppCompatTextView labelText09;
    public final AppCompatTextView labelText10;
    public final AppCompatTextView labelText11;
    public final AppCompatTextView labelText12;
    public final AppCompatTextView labelText13;
    public final AppCompatTextView labelText14;
    public final AppCompatTextView labelText15;
    public final AppCompatTextView labelText16;
    public final AppCompatTextView labelText17;
    public final AppCompatTextView labelText18;
    public final AppCompatTextView labelText19;
    public final AppCompatTextView labelText20;
    public final AppCompatTextView labelText21;
    public final AppCompatTextView labelText22;
    public final AppCompatTextView labelText23;
    public final AppCompatTextView labelText24;
    public final AppCompatTextView labelText25;
    public final AppCompatTextView labelText26;
    public final AppCompatTextView labelText27;
    public final AppCompatTextView labelText28;
    public final AppCompatTextView labelText29;
    public final AppCompatTextView labelText30;
    public final AppCompatTextView labelText31;
    public final AppCompatTextView labelText32;

    public FragmentCreateCheckInsStep3Binding(DataBindingComponent sh, View rootView, MaterialButton materialButton, MaterialButton materialButton2, MaterialCheckBox materialCheckBox, Chip chip3, Chip chip2, Chip chip, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, RadioButton radioButton, RadioButton radioButton2, View view2, View view3, View view4, View view5, View view6, TextInputEditText textInputEditText4, TextInputEditText textInputEditText3, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15, AppCompatTextView textView16, AppCompatTextView textView17, AppCompatTextView textView18, AppCompatTextView textView19, AppCompatTextView textView20, AppCompatTextView textView21, AppCompatTextView textView22, AppCompatTextView textView23, AppCompatTextView textView24, AppCompatTextView textView25, AppCompatTextView textView26, AppCompatTextView textView27, AppCompatTextView textView28, AppCompatTextView textView29, AppCompatTextView textView30, AppCompatTextView textView31, AppCompatTextView textView32, AppCompatTextView textView33, AppCompatTextView textView34, AppCompatTextView textView35) {
        // The 9 is ViewDataBinding's local field count, the number of observable fields this
        // binding tracks.
        super(sh, rootView, 9);
        this.submitButton = materialButton;
        this.cancelButton = materialButton2;
        this.completedCheckBox = materialCheckBox;
        this.tagChip = chip3;
        this.statusChip = chip2;
        this.typeChip = chip;
        // constraintLayout2, constraintLayout3 and constraintLayout4 become the details, content
        // and footer layouts in that order.
        this.detailsLayout = constraintLayout2;
        this.contentLayout = constraintLayout3;
        this.footerLayout = constraintLayout4;
        this.yesRadio = radioButton;
        this.noRadio = radioButton2;
        // Dividers map in parameter order: view2 is top, view3 bottom, view4 left, view5 right and
        // view6 middle.
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.leftDivider = view4;
        this.rightDivider = view5;
        this.middleDivider = view6;
        // Text inputs map in reverse: textInputEditText4 is the title, textInputEditText3 the
        // description and textInputEditText2 the date, while textInputLayout2 and textInputLayout3
        // are the title and description layouts.
        this.titleInput = textInputEditText4;
        this.descriptionInput = textInputEditText3;
        this.dateInput = textInputEditText2;
        this.titleLayout = textInputLayout2;
        this.descriptionLayout = textInputLayout3;
        this.headerText = textView;
        this.subheaderText = textView2;
        this.subtitleText = textView3;
        this.labelText01 = textView4;
        this.labelText02 = textView5;
        this.labelText03 = textView6;
        this.labelText04 = textView7;
        this.labelText05 = textView8;
        this.labelText06 = textView9;
        this.labelText07 = textView10;
        this.labelText08 = textView11;
        this.labelText09 = textView12;
        this.labelText10 = textView13;
        this.labelText11 = textView14;
        this.labelText12 = textView15;
        this.labelText13 = textView16;
        this.labelText14 = textView17;
        this.labelText15 = textView18;
        this.labelText16 = textView19;
        this.labelText17 = textView20;
        this.labelText18 = textView21;
        this.labelText19 = textView22;
        this.labelText20 = textView23;
        this.labelText21 = textView24;
        this.labelText22 = textView25;
        this.labelText23 = textView26;
        this.labelText24 = textView27;
        this.labelText25 = textView28;
        this.labelText26 = textView29;
        this.labelText27 = textView30;
        this.labelText28 = textView31;
        this.labelText29 = textView32;
        this.labelText30 = textView33;
        this.labelText31 = textView34;
        this.labelText32 = textView35;
    }

    /**
     * Abstract: each concrete binding defines how a newly supplied view model is applied to the
     * views.
     */
    public abstract void onModelChanged(CreateCheckInViewModel createCheckInViewModel);
}
