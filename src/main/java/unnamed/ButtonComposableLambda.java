/*
 * Holds the arguments of one TitledClickableRow call so Compose can run it again later as a
 * two-argument function. invoke receives the composer session first and an Integer second. It then
 * passes every stored value on, together with the session.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.d modifier;
    public final boolean checked;
    public final String label;
    public final long backgroundColor;
    public final long contentColor;
    public final int defaults;

    public ButtonComposableLambda(
            boolean enabled,
            Function0 onClick,
            androidx.compose.ui.d modifier,
            boolean checked,
            String label,
            long backgroundColor,
            long contentColor,
            int i8,
            int defaults) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.checked = checked;
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ScreenPagerKt.TitledClickableRow(
                this.enabled,
                this.onClick,
                this.modifier,
                this.checked,
                this.label,
                this.backgroundColor,
                this.contentColor,
                (MutableSession) obj,
                BitFlags.interleaveBits(1572865),
                this.defaults);
        return Unit.INSTANCE;
    }
}
