/*
 * Copies what xj3.a returns for binding.labelText02 into the current model's endDateValue, the
 * value labelText02 displays. It does nothing while the model or endDateValue is null.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;

public final class EndTimeTextListener implements yi1 {
    public final CheckInCreateBindingImpl binding;

    public EndTimeTextListener(CheckInCreateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = xj3.a(binding.labelText02);
        CreateCheckInViewModel model = binding.model;
        if (model != null) {
            e42<String> modelEndDateValue = model.endDateValue;
            if (modelEndDateValue != null) {
                modelEndDateValue.setValue(text);
            }
        }
    }
}
