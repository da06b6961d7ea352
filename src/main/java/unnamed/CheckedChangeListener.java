/*
 * Relays a competency row's checkbox change to a three-argument callback, passing the competency,
 * the checked state and the row position fixed at construction.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zalnovik.learning.models.observationChecklist.Competency;

import kotlin.jvm.functions.Function3;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final CompetencyRowBinding binding;
    public final int position;
    public final Competency competency;
    public final Function3 onChanged;

    public CheckedChangeListener(int position, CompetencyRowBinding binding, Competency competency, Function3 onChanged) {
        this.onChanged = onChanged;
        this.competency = competency;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The state is re-read from the bound checkbox rather than taken from isChecked, then
        // boxed with position for the Function3 call.
        Boolean checked = this.binding.competencyCheckBox.isChecked();
        Integer pos = position;
        this.onChanged.invoke(this.competency, checked, pos);
    }
}
