/*
 * Copies what xj3.a returns for binding.dateInput into the current model's
 * selectedRecurrenceValue, which dateInput displays. The raw e42 takes the String, and nothing
 * happens while the model or that field is null.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;

public final class EndDateTextListener implements yi1 {
    public final CheckInCreateBindingImpl binding;

    public EndDateTextListener(CheckInCreateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = xj3.a(binding.dateInput);
        CreateCheckInViewModel model = binding.model;
        if (model != null) {
            e42 modelSelectedRecurrenceValue = model.selectedRecurrenceValue;
            if (modelSelectedRecurrenceValue != null) {
                modelSelectedRecurrenceValue.setValue(text);
            }
        }
    }
}
