/*
 * Holds the arguments for one FilterOptionItem call and replays them when invoked, returning Unit.
 * The composer argument is cast to MutableSession and passed through. The changed argument is not
 * read; the change flags instead come from running a fixed value through updateChangedFlags.
 */
package unnamed;

import com.zalnovik.learning.models.filter.FilterOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterOptionLambda2 implements Function2 {
    public final FilterOption option;
    public final boolean selected;
    public final String label;
    public final androidx.compose.ui.d modifier;
    public final int flags;
    public final Alignment3.VerticalAlignment style;
    public final Function2 content;

    public FilterOptionLambda2(FilterOption option, boolean selected, String label, androidx.compose.ui.d modifier, int flags, Alignment3.VerticalAlignment style, Function2 content, int startRestartGroup) {
        this.option = option;
        this.selected = selected;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.style = style;
        this.content = content;
    }

    @Override
    final public Object invoke(Object composer, Object changed) {
        MutableSession session = (MutableSession)composer;

        // Because the input is constant, every invocation passes the same flags, whatever the
        // caller supplied as changed.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(27649);
        Alignment3.VerticalAlignment verticalAlignment = style;
        Function2 content = this.content;

        // The captured option, selection, label, modifier, flags, alignment and content reach
        // FilterOptionItem exactly as stored in the constructor.
        FilterOptionItemKt.FilterOptionItem(option, selected, label, modifier, flags, verticalAlignment, content, session, changed2);
        return Unit.INSTANCE;
    }
}
