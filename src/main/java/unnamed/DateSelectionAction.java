/*
 * A no-argument action that sets loading, publishes the chosen date option as DateSelectionData,
 * then reports the parent filter through onSelected.
 */
package unnamed;

import com.zalnovik.learning.models.filter.DateSelectionData;
import com.zalnovik.learning.models.filter.FilterBean;
import com.zalnovik.learning.models.filter.FilterOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DateSelectionAction implements Function0 {
    public final MutableStateFlow loadingFlow;
    public final MutableStateFlow selectionFlow;
    public final FilterBean filter;
    public final FilterOption option;
    public final Function1 onSelected;
    public final FilterBean parentFilter;

    public DateSelectionAction(MutableStateFlow loadingFlow, MutableStateFlow selectionFlow, FilterBean filter, FilterOption option, Function1 onSelected, FilterBean parentFilter) {
        this.loadingFlow = loadingFlow;
        this.selectionFlow = selectionFlow;
        this.filter = filter;
        this.option = option;
        this.onSelected = onSelected;
        this.parentFilter = parentFilter;
    }

    @Override
    public final Object invoke() {
        // Loading is set first, so observers of loadingFlow see it before the selection changes
        // and the callback runs.
        this.loadingFlow.setValue(Boolean.TRUE);
        String value;
        // A null option value is stored as an empty string, so DateSelectionData never gets a null
        // value. The filter key and option key are passed as given.
        this.selectionFlow.setValue(new DateSelectionData(this.filter.getFilterKey(), this.option.getKey(), (value = this.option.getValue()) == null ? "" : value));
        // The parent filter is what the callback receives, not the filter the option belongs to.
        this.onSelected.invoke(this.parentFilter);
        return Unit.INSTANCE;
    }
}
