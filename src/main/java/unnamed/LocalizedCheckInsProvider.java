/*
 * Supplies the local check-ins localization by asking the view model's repository on every invoke
 * call; nothing is cached here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LocalizedCheckInsProvider implements Function0 {
    public final MeetingEditViewModel localizationSource;

    public LocalizedCheckInsProvider(MeetingEditViewModel viewModel) {
        this.localizationSource = viewModel;
    }

    @Override
    public final Object invoke() {
        return this.localizationSource.getRepository().getLocalCheckInsLocalization();
    }
}
