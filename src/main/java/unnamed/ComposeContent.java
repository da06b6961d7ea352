/*
 * Wraps a call to ContentComposables.render as a Function2 of a composer and an Integer. The
 * captured modifier, layout state, index and content can then be rendered again later with the
 * same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {
    public final androidx.compose.ui.d modifier;
    public final CheckInsSearchViewModel layoutState;
    public final int index;
    public final Function0 content;
    public final int changed;

    public ComposeContent(androidx.compose.ui.d modifier, CheckInsSearchViewModel layoutState, int index, Function0 content, int changed) {
        this.modifier = modifier;
        this.layoutState = layoutState;
        this.index = index;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        MutableSession composer = (MutableSession) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the stored flags and passes them through ChangedFlags.update. The
        // Integer passed in is only null-checked, and its value is ignored.
        int updatedChanged = ChangedFlags.update(this.changed | 1);
        ContentComposables.render(this.modifier, this.layoutState, this.index, this.content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
