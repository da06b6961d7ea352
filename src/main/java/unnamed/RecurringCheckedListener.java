/*
 * Each call copies completedCheckBox's checked state, autoboxed to Boolean, into the current
 * model's isRecurring. It does nothing while the model or isRecurring is null, and the model is
 * read when the call happens.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;

public final class RecurringCheckedListener implements yi1 {
    public final CheckInCreateBindingImpl binding;

    public RecurringCheckedListener(CheckInCreateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        android.widget.CompoundButton completedCheckBoxView = binding.completedCheckBox;
        boolean checked = completedCheckBoxView.isChecked();
        CreateCheckInViewModel model = binding.model;
        if (model != null) {
            e42<Boolean> modelIsRecurring = model.isRecurring;
            if (modelIsRecurring != null) {
                modelIsRecurring.setValue(checked);
            }
        }
    }
}
