package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteMessageResetFunction implements Function1<Object, Unit> {

    /**
     * A kind of 0 places target, a Placeable, at 0,0. Any other kind treats target as
     * ObservationNoteListFragment and the argument as a Pair (its view model's message events).
     */
    public final int kind;
    public final Object target;

    public NoteMessageResetFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        Unit unit;
        int i = this.kind;
        if (i == 0) {
            Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
            placementScope.place((Placeable) this.target, 0, 0, 0f);
            return Unit.INSTANCE;
        }
        Pair pair = (Pair) obj;
        ObservationNoteListFragment observationNoteListFragment = (ObservationNoteListFragment) this.target;
        // Does nothing when the activity is finished or the pair's first element, which must be a
        // CharSequence, is empty. Otherwise it resets the message events to an empty pair.
        if (FragmentUtils.isActivityFinished(observationNoteListFragment)) {
            unit = Unit.INSTANCE;
        } else if (((CharSequence) pair.getFirst()).length() == 0) {
            unit = Unit.INSTANCE;
        } else {
            observationNoteListFragment.getViewModel().getMessageEvents().setValue(new Pair<>("", ""));
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
