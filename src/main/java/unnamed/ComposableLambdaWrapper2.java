/*
 * Captures the arguments of a search field composable so it can be run again as a function of the
 * session and changed flags. Each invoke draws SearchScreensKt.SearchField with the captured focus
 * modifier, title, subtitle and click handlers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableLambdaWrapper2 implements Function2
{
    /**
     * Flags captured at creation; invoke sets bit 0x1 on them before passing them on.
     */
    public final int changed;
    public final Function1 onLeftClick;
    public final Function1 onRightClick;
    public final androidx.compose.ui.d requestFocus;
    public final String subtitle;
    public final String title;
    
    public ComposableLambdaWrapper2(final androidx.compose.ui.d requestFocus, final String title, final String subtitle, final Function1 onLeftClick, final Function1 onRightClick, final int changed) {
        this.requestFocus = requestFocus;
        this.title = title;
        this.subtitle = subtitle;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final MutableSession session = (MutableSession)o;
        ((Integer)o1).getClass();
        // For example, a stored value of 0x4 becomes 0x5 before updateChangedFlags adjusts it.
        final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        SearchScreensKt.SearchField(this.requestFocus, this.title, this.subtitle, this.onLeftClick, this.onRightClick, session, updatedChanged);
        return Unit.INSTANCE;
    }
}
