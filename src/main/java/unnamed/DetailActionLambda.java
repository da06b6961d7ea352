/*
 * Composable callback that stores the arguments for one detail action row. Each time it is invoked
 * with a MutableSession, it calls LxpDetailSectionsKt.actionRow again with those same stored
 * values and returns Unit.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.DetailActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailActionLambda implements Function2 {
    public final androidx.compose.ui.d.a modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final Function1 onClick;
    public final int index;
    public final ActionTint tint;
    public final DetailActionType actionType;


    /**
     * Copies each row argument into a final field, so every later invocation draws the row from
     * identical values.
     */
    public DetailActionLambda(androidx.compose.ui.d.a modifier, String title, String subtitle, boolean enabled, boolean selected, boolean visible, Function1 onClick, int index, ActionTint tint, DetailActionType actionType, int changed ) {
        super();
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.onClick = onClick;
        this.index = index;
        this.tint = tint;
        this.actionType = actionType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession)obj;
        // The changed flags passed to actionRow are computed by BitFlagsKt.interleaveBits(0x1) on
        // every call, rather than taken from the caller's arguments.
        int changedFlags = BitFlagsKt.interleaveBits(0x1);
        ActionTint tint = this.tint;
        DetailActionType actionType = this.actionType;
        LxpDetailSectionsKt.actionRow(this.modifier, this.title, this.subtitle, this.enabled, this.selected, this.visible, this.onClick, this.index, tint, actionType, session, changedFlags);
        return Unit.INSTANCE;
    }
}
