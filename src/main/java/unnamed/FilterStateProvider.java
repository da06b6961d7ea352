/*
 * A zero-argument function whose result depends on variant. Variant 0 builds a MutableStateFlow
 * that holds one default FilterBean for each FilterType entry, in entry order. Any other variant
 * sets the MutableState held in target to false and returns Unit. target is read only by that
 * second branch.
 */
package unnamed;

import com.zalnovik.learning.models.filter.FilterBean;
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean;
import com.zalnovik.learning.models.filter.ListType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;

public final class FilterStateProvider implements Function0 {
    public final int variant;
    public final Object target;

    public FilterStateProvider(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Iterable entries = FilterType.getEntries();
                // The list starts with capacity for the entry count, or 10 when the size cannot be
                // known.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (FilterType filterType : (Iterable<FilterType>) entries) {
                    String name = filterType.name();
                    Integer titleRes = filterType.getFilterTitleRes();
                    FilterType createdOn = FilterType.FILTER_CREATED_ON;
                    // The first config flag is false for the duration, levels, ratings and
                    // created-on filters, and true for every other type.
                    boolean notFixed = !CollectionsKt.listOf(new FilterType[]{FilterType.FILTER_DURATION, FilterType.FILTER_LEVELS, FilterType.FILTER_RATINGS, createdOn}).contains(filterType);
                    // Only the authors and skills filters set the fourth config flag.
                    boolean contains = CollectionsKt.listOf(new FilterType[]{FilterType.FILTER_AUTHORS, FilterType.FILTER_SKILLS}).contains(filterType);
                    // Created-on is the only filter given date selection; all others get multi
                    // selection.
                    ListType type = filterType == createdOn ? ListType.DATE_SELECTION : ListType.MULTI_SELECTION;
                    // Each config gets its own flows: an empty search text, empty paging data and
                    // an empty list, so no two filters share state.
                    FilterOptionsConfigBean bean = new FilterOptionsConfigBean(notFixed, null, StateFlowKt.MutableStateFlow(""), contains, type, StateFlowKt.MutableStateFlow(androidx.paging.PagingData.Companion.empty()), StateFlowKt.MutableStateFlow(CollectionsKt.emptyList()));
                    // Each bean starts with flags true and false, an unselected state of false,
                    // the enum name as its key, and its title resource.
                    arrayList.add(new FilterBean(true, false, StateFlowKt.MutableStateFlow(Boolean.FALSE), name, null, titleRes, StateFlowKt.MutableStateFlow(null), bean));
                }
                return StateFlowKt.MutableStateFlow(arrayList);
            }
            default: {
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
