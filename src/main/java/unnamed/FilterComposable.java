/*
 * Wraps one call of FilterOptionItem as a two-argument function. The constructor captures the
 * option, expanded flag, query, modifier, enabled flag, index, callbacks and onSelect. invoke
 * passes them to FilterOptionItemKt.FilterOptionItem, together with the composer from its first
 * argument and computed changed flags, then returns Unit.
 */
package unnamed;

import com.zalnovik.learning.models.filter.FilterOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterComposable implements Function2 {

    public final FilterOption filterOption;
    public final boolean expanded;

    public final String query;

    public final androidx.compose.ui.d.a modifier;
    public final boolean enabled;
    public final int index;

    public final Alignment3.VerticalAlignment callbacks;

    public final Function2 onSelect;


    public FilterComposable(FilterOption filterOption,
                               boolean expanded,
                               String query,
                               androidx.compose.ui.d.a modifier,
                               boolean enabled,
                               int index,
                               Alignment3.VerticalAlignment horizontalArrangement,
                               Function2 onSelect,
                               int changed) {
        super();
        this.filterOption = filterOption;
        this.expanded = expanded;
        this.query = query;
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = index;
        // The horizontalArrangement argument is stored as callbacks and forwarded as
        // FilterOptionItem's seventh argument.
        this.callbacks = horizontalArrangement;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a MutableSession and the second an Integer, or the casts
        // throw ClassCastException.
        MutableSession composer = (MutableSession) o;
        ((Integer) o1).intValue();
        // The changed flags come from a fixed constant through updateChangedFlags, not from the
        // second argument.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(196609);
        FilterOption filterOption = this.filterOption;
        boolean expanded = this.expanded;
        String query = this.query;
        androidx.compose.ui.d.a modifier = this.modifier;
        boolean enabled = this.enabled;
        int index = this.index;
        Alignment3.VerticalAlignment callbacks = this.callbacks;
        Function2 onSelect = this.onSelect;
        FilterOptionItemKt.FilterOptionItem(filterOption, expanded, query, modifier, enabled, index, callbacks, onSelect, composer, $dirty);
        return Unit.INSTANCE;
    }
}
