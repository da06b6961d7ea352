/*
 * Click handler for a competency row. It toggles the row's checkbox, then calls onCheckChanged
 * with the competency, the new checked state and the row position.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.models.observationChecklist.Competency;
import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.functions.Function3;

public final class CompetencyCheckClickListener implements View.OnClickListener {
    public final CompetencyRowBinding holder;
    public final Function3 onCheckChanged;
    public final Competency competency;
    public final int position;

    /**
     * position is fixed when the listener is created and is not looked up again at click time.
     */
    public CompetencyCheckClickListener(int position, CompetencyRowBinding holder, Competency competency, Function3 onCheckChanged) {
        this.holder = holder;
        this.onCheckChanged = onCheckChanged;
        this.competency = competency;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialCheckBox materialCheckBox = this.holder.competencyCheckBox;
        // The state is read back after toggling, so a box that was unchecked reports true.
        materialCheckBox.setChecked(!materialCheckBox.isChecked());
        this.onCheckChanged.invoke(this.competency, Boolean.valueOf(this.holder.competencyCheckBox.isChecked()), Integer.valueOf(this.position));
    }
}
