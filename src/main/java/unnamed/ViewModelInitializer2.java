/*
 * One lambda class serves two call sites; switching_field chooses which body runs on invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelInitializer2 implements Function0 {
    public final int switching_field;
    public final Object target;

    public ViewModelInitializer2(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 sets a boolean state to false. Any other value builds a note adapter over the
        // fragment's view model items. The target must match its case, or the cast throws
        // ClassCastException.
        switch (this.switching_field) {
            case 0:
                ((MutableState3) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                PersonalNoteListFragment personalNoteListFragment = (PersonalNoteListFragment) this.target;
                return new PersonalNoteAdapter(personalNoteListFragment.getViewModel().items, new PersonalNoteRenderer(personalNoteListFragment));
        }
    }
}
