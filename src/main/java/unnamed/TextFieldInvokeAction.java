/*
 * Captures every argument of an EditTextField call. When invoked with a composer, it makes that
 * call and returns Unit. The incoming changed value is only unboxed; the flags passed on come from
 * the stored ones.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldInvokeAction implements Function2 {
    public final androidx.compose.ui.d.a style;
    public final long color;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final int maxLines;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean selected;
    public final int flags;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The last three ints are not used directly. Two of them become the changed words on invoke,
     * and defaultFlags is passed through as is.
     */
    public TextFieldInvokeAction(androidx.compose.ui.d.a style, long color, String title, String subtitle, String hint, int maxLines, Function0 onClick, Function0 onLongClick, boolean enabled, boolean readOnly, boolean selected, int flags, int changedFlags, int defaultFlags) {
        this.style = style;
        this.color = color;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.selected = selected;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        MutableSession composer = (MutableSession)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is forced on before updateChangedFlags; for example stored flags 6 become 7, and 7
        // stays 7.
        int flagBits = this.flags | 1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagBits);
        // The second flag word goes through updateChangedFlags without the forced bit.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        boolean selected = this.selected;
        int defaultFlags = this.defaultFlags;
        EditTextComposables.EditTextField(this.style, this.color, this.title, this.subtitle, this.hint, this.maxLines, this.onClick, this.onLongClick, this.enabled, this.readOnly, selected, composer, changed, changed1, defaultFlags);
        return Unit.INSTANCE;
    }
}
