/*
 * Copies what xj3.a returns for binding.labelText32 into the current model's endTimeValue, the
 * value labelText32 displays. It does nothing while the model or endTimeValue is null.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;

public final class EndAfterTextListener implements yi1 {
    public final CheckInCreateBindingImpl binding;

    public EndAfterTextListener(CheckInCreateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = xj3.a(binding.labelText32);
        CreateCheckInViewModel model = binding.model;
        if (model != null) {
            e42<String> modelEndTimeValue = model.endTimeValue;
            if (modelEndTimeValue != null) {
                modelEndTimeValue.setValue(text);
            }
        }
    }
}
