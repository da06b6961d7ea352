/*
 * Copies what xj3.a returns for binding.descriptionInput into selectedRecurrenceNameValue.
 * StartDateTextListener writes the same field, so the later call wins; nothing happens while the
 * model or field is null.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;

public final class StartTimeTextListener implements yi1 {
    public final CheckInCreateBindingImpl binding;

    public StartTimeTextListener(CheckInCreateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = xj3.a(binding.descriptionInput);
        CreateCheckInViewModel model = binding.model;
        if (model != null) {
            e42<String> modelSelectedRecurrenceNameValue = model.selectedRecurrenceNameValue;
            if (modelSelectedRecurrenceNameValue != null) {
                modelSelectedRecurrenceNameValue.setValue(text);
            }
        }
    }
}
