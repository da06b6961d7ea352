/*
 * Copies what xj3.a returns for binding.titleInput into selectedRecurrenceNameValue.
 * StartTimeTextListener writes the same field, so the later call wins; nothing happens while the
 * model or field is null.
 */
package unnamed;

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel;

public final class StartDateTextListener implements yi1 {
    public final CheckInCreateBindingImpl binding;

    public StartDateTextListener(CheckInCreateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = xj3.a(binding.titleInput);
        CreateCheckInViewModel model = binding.model;
        if (model != null) {
            e42<String> modelSelectedRecurrenceNameValue = model.selectedRecurrenceNameValue;
            if (modelSelectedRecurrenceNameValue != null) {
                modelSelectedRecurrenceNameValue.setValue(text);
            }
        }
    }
}
