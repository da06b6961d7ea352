/*
 * A zero-argument action whose meaning depends on kind. With kind 0, target is cast to
 * MeetingEditViewModel and its repository's timezones are returned. With any other kind, target is
 * invoked as a Function0 and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Object target;

    public DelegatingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                MeetingEditViewModel viewModel = (MeetingEditViewModel) target;
                return viewModel.getRepository().getTimezones();

            default:
                Function0 fn = (Function0) target;
                fn.invoke();
                return Unit.INSTANCE;
        }
    }
}
