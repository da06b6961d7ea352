/*
 * Abstract data-binding holder for a form whose state is a MeetingEditViewModel. The constructor
 * takes every view the inflated layout exposes and stores each in a public final field: two
 * buttons, a checkbox, three chips, three constraint containers, a frame, two radio buttons, five
 * dividers, three text inputs, two input layouts and thirty-five labels. The view-model is carried
 * in the public, non-final stateHolder field, and subclasses supply bindViewModel to attach one.
 * View fields are set once and never reassigned, so code holding this binding can read any view
 * directly without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {

    /* ---------------------------------------------------------------------
     * STATE
     * -------------------------------------------------------------------*/
    public MeetingEditViewModel stateHolder;

    /* ---------------------------------------------------------------------
     * BOUND VIEWS
     * -------------------------------------------------------------------*/
    public final MaterialButton buttonOne;

    /**
     * Each view field is final and assigned exactly once from the matching constructor argument.
     * No argument is checked, so a null passed for a view the layout lacks stays null here.
     */
    public final MaterialButton buttonTwo;

    /**
     * The checkbox and the three chips are stored as they are; this class neither reads nor sets
     * their checked state.
     */
    public final MaterialCheckBox checkBox;

    public final Chip chipOne;

    public final Chip chipTwo;

    public final Chip chipThree;

    /**
     * The three ConstraintLayout containers and the FrameLayout are kept only as references; this
     * class adds no children to them and sets no layout parameters.
     */
    public final ConstraintLayout containerOne;

    public final ConstraintLayout containerTwo;

    public final ConstraintLayout containerThree;

    public final FrameLayout frameContainer;

    /**
     * The two RadioButtons are separate fields; this class does not group them or enforce that
     * only one is checked.
     */
    public final RadioButton radioOne;

    public final RadioButton radioTwo;

    /**
     * Dividers are typed as plain View, so only View methods can be called on them without a cast.
     */
    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    public final View dividerFour;

    public final View dividerFive;

    /**
     * The three TextInputEditText fields hold the editable text. The two TextInputLayout fields
     * are separate references, and nothing here ties a given layout to a given input.
     */
    public final TextInputEditText inputOne;

    public final TextInputEditText inputTwo;

    public final TextInputEditText inputThree;

    public final TextInputLayout inputLayoutOne;

    public final TextInputLayout inputLayoutTwo;

    /**
     * The number in each label field's name matches the position of its argument among the label
     * parameters of the constructor.
     */
    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelFive;

    public final AppCompatTextView labelSix;

    public final AppCompatTextView labelSeven;

    public final AppCompatTextView labelEight;

    public final AppCompatTextView labelNine;

    public final AppCompatTextView labelTen;

    public final AppCompatTextView labelEleven;

    public final AppCompatTextView labelTwelve;

    public final AppCompatTextView labelThirteen;

    public final AppCompatTextView labelFourteen;

    public final AppCompatTextView labelFifteen;

    public final AppCompatTextView labelSixteen;

    public final AppCompatTextView labelSeventeen;

    public final AppCompatTextView labelEighteen;

    public final AppCompatTextView labelNineteen;

    public final AppCompatTextView labelTwenty;

    public final AppCompatTextView labelTwentyOne;

    public final AppCompatTextView labelTwentyTwo;

    public final AppCompatTextView labelTwentyThree;

    public final AppCompatTextView labelTwentyFour;

    public final AppCompatTextView labelTwentyFive;

    public final AppCompatTextView labelTwentySix;

    public final AppCompatTextView labelTwentySeven;

    public final AppCompatTextView labelTwentyEight;

    public final AppCompatTextView labelTwentyNine;

    public final AppCompatTextView labelThirty;

    public final AppCompatTextView labelThirtyOne;

    public final AppCompatTextView labelThirtyTwo;

    public final AppCompatTextView labelThirtyThree;

    public final AppCompatTextView labelThirtyFour;

    public final AppCompatTextView labelThirtyFive;

    /* ---------------------------------------------------------------------
     * Constructor.
     * -------------------------------------------------------------------*/
    public AbstractFormBinding(
            DataBindingComponent bindingComponent,
            View root,

            /* Buttons */
            MaterialButton buttonOne,
            MaterialButton buttonTwo,

            /* Control views */
            MaterialCheckBox checkBox,
            Chip           chipOne,
            Chip           chipTwo,
            Chip           chipThree,

            /* Containers */
            ConstraintLayout containerOne,
            ConstraintLayout containerTwo,
            ConstraintLayout containerThree,

            FrameLayout     frameContainer,

            /* Radio */
            RadioButton     radioOne,
            RadioButton     radioTwo,

            /* Dividers */
            View dividerOne,
            View dividerTwo,
            View dividerThree,
            View dividerFour,
            View dividerFive,

            /* Inputs */
            TextInputEditText inputOne,
            TextInputEditText inputTwo,
            TextInputEditText inputThree,

            TextInputLayout inputLayoutOne,
            TextInputLayout inputLayoutTwo,

            /* Labels */
            AppCompatTextView labelOne,
            AppCompatTextView labelTwo,
            AppCompatTextView labelThree,
            AppCompatTextView labelFour,
            AppCompatTextView labelFive,
            AppCompatTextView labelSix,
            AppCompatTextView labelSeven,
            AppCompatTextView labelEight,
            AppCompatTextView labelNine,
            AppCompatTextView labelTen,
            AppCompatTextView labelEleven,
            AppCompatTextView labelTwelve,
            AppCompatTextView labelThirteen,
            AppCompatTextView labelFourteen,
            AppCompatTextView labelFifteen,
            AppCompatTextView labelSixteen,
            AppCompatTextView labelSeventeen,
            AppCompatTextView labelEighteen,
            AppCompatTextView labelNineteen,
            AppCompatTextView labelTwenty,
            AppCompatTextView labelTwentyOne,
            AppCompatTextView labelTwentyTwo,
            AppCompatTextView labelTwentyThree,
            AppCompatTextView labelTwentyFour,
            AppCompatTextView labelTwentyFive,
            AppCompatTextView labelTwentySix,
            AppCompatTextView labelTwentySeven,
            AppCompatTextView labelTwentyEight,
            AppCompatTextView labelTwentyNine,
            AppCompatTextView labelThirty,
            AppCompatTextView labelThirtyOne,
            AppCompatTextView labelThirtyTwo,
            AppCompatTextView labelThirtyThree,
            AppCompatTextView labelThirtyFour,
            AppCompatTextView labelThirtyFive
    ) {
        // The third argument tells the data-binding base to track nine observable local fields, so
        // subclasses registering observables can use local field ids from 0 to 8.
        super(bindingComponent, root, 9);

        // Assignments mirror the parameter list group by group. Many parameters share a type, so
        // swapping two same-typed arguments at a call site compiles silently and binds the wrong
        // view to the field.
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;

        this.checkBox  = checkBox;
        this.chipOne   = chipOne;
        this.chipTwo   = chipTwo;
        this.chipThree = chipThree;

        this.containerOne   = containerOne;
        this.containerTwo   = containerTwo;
        this.containerThree = containerThree;

        this.frameContainer = frameContainer;

        this.radioOne = radioOne;
        this.radioTwo = radioTwo;

        this.dividerOne   = dividerOne;
        this.dividerTwo   = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour  = dividerFour;
        this.dividerFive  = dividerFive;

        this.inputOne   = inputOne;
        this.inputTwo   = inputTwo;
        this.inputThree = inputThree;

        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;

        // Every label argument is copied one to one into the field of the same name, from labelOne
        // through labelThirtyFive.
        this.labelOne       = labelOne;
        this.labelTwo       = labelTwo;
        this.labelThree     = labelThree;
        this.labelFour      = labelFour;
        this.labelFive      = labelFive;
        this.labelSix       = labelSix;
        this.labelSeven     = labelSeven;
        this.labelEight     = labelEight;
        this.labelNine      = labelNine;
        this.labelTen       = labelTen;
        this.labelEleven    = labelEleven;
        this.labelTwelve    = labelTwelve;
        this.labelThirteen  = labelThirteen;
        this.labelFourteen  = labelFourteen;
        this.labelFifteen   = labelFifteen;
        this.labelSixteen   = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen  = labelEighteen;
        this.labelNineteen  = labelNineteen;
        this.labelTwenty    = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
        this.labelTwentyFour  = labelTwentyFour;
        this.labelTwentyFive  = labelTwentyFive;
        this.labelTwentySix   = labelTwentySix;
        this.labelTwentySeven = labelTwentySeven;
        this.labelTwentyEight = labelTwentyEight;
        this.labelTwentyNine  = labelTwentyNine;
        this.labelThirty     = labelThirty;
        this.labelThirtyOne  = labelThirtyOne;
        this.labelThirtyTwo  = labelThirtyTwo;
        this.labelThirtyThree = labelThirtyThree;
        this.labelThirtyFour  = labelThirtyFour;
        // Construction ends without touching stateHolder, which stays null until something assigns
        // it; bindViewModel, declared below, is the hook subclasses provide for attaching a
        // view-model.
        this.labelThirtyFive  = labelThirtyFive;
    }

    /* ---------------------------------------------------------------------
     * Abstract view‑model hook.
     * -------------------------------------------------------------------*/
    public abstract void bindViewModel(MeetingEditViewModel vm);
}
