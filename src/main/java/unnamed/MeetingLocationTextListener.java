/*
 * Copies what xj3.a returns for binding.labelText09 into the current model's startTimeValue, the
 * value labelText09 displays. It does nothing while the model or startTimeValue is null.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;

public final class MeetingLocationTextListener implements yi1 {
    public final CheckInCreateBindingImpl binding;

    public MeetingLocationTextListener(CheckInCreateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = xj3.a(binding.labelText09);
        CreateCheckInViewModel model = binding.model;
        if (model != null) {
            e42<String> modelStartTimeValue = model.startTimeValue;
            if (modelStartTimeValue != null) {
                modelStartTimeValue.setValue(text);
            }
        }
    }
}
