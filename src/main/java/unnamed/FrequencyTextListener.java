/*
 * Copies what xj3.a returns for binding.labelText30 into the current model's startDateValue, the
 * value labelText30 displays. It does nothing while the model or startDateValue is null.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;

public final class FrequencyTextListener implements yi1 {
    public final CheckInCreateBindingImpl binding;

    public FrequencyTextListener(CheckInCreateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = xj3.a(binding.labelText30);
        CreateCheckInViewModel model = binding.model;
        if (model != null) {
            e42<String> modelStartDateValue = model.startDateValue;
            if (modelStartDateValue != null) {
                modelStartDateValue.setValue(text);
            }
        }
    }
}
