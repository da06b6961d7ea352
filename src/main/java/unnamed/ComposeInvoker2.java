/*
 * Compose restart lambda that, when invoked with a MutableSession and an Integer, calls
 * ButtonComposables.ActionButton again with every argument captured at construction and returns
 * Unit. The Integer is only cast and null-checked and its value is ignored; the changed flags come
 * from the stored field instead, and defaultFlags is passed through unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInvoker2 implements Function2 {
    public final Function3 content;
    public final PaddingValues2 padding;
    public final androidx.compose.ui.d modifier;
    public final boolean selected;
    public final boolean checked;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;
    public final boolean enabled;

    public ComposeInvoker2(Function0 function0, androidx.compose.ui.d dVar, boolean z, boolean z2, boolean z3, PaddingValues2 paddingValues2, Function3 function3, int i, int i2) {
        this.onClick = function0;
        this.modifier = dVar;
        this.enabled = z;
        this.checked = z2;
        this.selected = z3;
        this.padding = paddingValues2;
        this.content = function3;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        ((Integer) obj2).getClass();

        // Sets bit 1 on the stored flags before updateChangedFlags, so the rerun always carries
        // that bit even if the first call did not.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function3 function3 = this.content;
        int i2 = this.defaultFlags;
        ButtonComposables.ActionButton(this.onClick, this.modifier, this.enabled, this.checked, this.selected, this.padding, function3, session, i, i2);
        return Unit.INSTANCE;
    }
}
