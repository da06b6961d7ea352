/*
 * Each call builds a new ParticipantSource from the fragment: a selection handler and a loader
 * bound to it, the int from its optionsLazy, and the view model's loader, page size and page
 * number as they are at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SessionStateFactory implements Function0 {
    public final ParticipantCheckInsFragment viewModel;

    public SessionStateFactory(final ParticipantCheckInsFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws ClassCastException if optionsLazy does not hold a Number.
        return new ParticipantSource(new ConversationSelectHandler(this.viewModel), new ParticipantLoader(this.viewModel, 0), ((Number) this.viewModel.optionsLazy.getValue()).intValue(), this.viewModel.getViewModel().getLoader(), this.viewModel.getViewModel().pageSize, this.viewModel.getViewModel().pageNumber);
    }
}
