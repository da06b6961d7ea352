/*
 * A Function0 whose invoke picks one of two results by caseId, reading everything from the source
 * object given to the constructor. Case 0 treats source as a MyLearningViewModel and returns a new
 * MutableStateFlow listing five filters: three date-range filters, an assignment-category
 * multi-selection filter backed by the view model's own option flow, and an assigned-by filter.
 * Any other caseId treats source as a TeamMemberGoalListFragment and returns its primary theme
 * color as an int. If source does not have the type that the caseId expects, the cast throws
 * ClassCastException.
 */
package unnamed;

import com.zalnovik.learning.R;
import com.zalnovik.learning.goals.TeamMemberGoalListFragment;
import com.zalnovik.learning.models.filter.FilterBean;
import com.zalnovik.learning.models.filter.FilterOption;
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean;
import com.zalnovik.learning.models.filter.ListType;

import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FilterStateProvider2 implements Function0 {
    /**
     * Interpreted by invoke according to caseId; it is never reassigned.
     */
    public final Object source;
    /**
     * 0 selects the view-model filter list, and every other value selects the fragment color.
     */
    public final int caseId;

    public FilterStateProvider2(Object obj, int i) {
        this.caseId = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow startDateOptions0;
        switch (this.caseId) {
            case 0:
                MyLearningViewModel viewModel = (MyLearningViewModel) this.source;
                // Dereferences the view model, so a null source fails here with
                // NullPointerException before any filter is built.
                viewModel.getClass();
                int assignedDateLabel0 = R.string.assigned_date;
                ListType dateSelection0 = ListType.DATE_SELECTION;
                int startDateLabel0 = R.string.res_start_date;
                // Each date filter gets its own startDate/endDate option pair, and both options
                // start with an empty value.
                FilterOption startDateOption0 = new FilterOption("startDate", "", null, null, Integer.valueOf(startDateLabel0), null, null, false, 236, null);
                int endDateLabel0 = R.string.end_date;
                // startDateOptions0 is reassigned for each date filter, so every config bean holds
                // a separate MutableStateFlow and editing one date range leaves the others
                // unchanged.
                startDateOptions0 = StateFlowKt.MutableStateFlow(CollectionsKt.listOf(new FilterOption[]{startDateOption0, new FilterOption("endDate", "", null, null, Integer.valueOf(endDateLabel0), null, null, false, 236, null)}));
                FilterOptionsConfigBean assignedDateConfigBean = new FilterOptionsConfigBean(false, null, null, false, dateSelection0, null, startDateOptions0, 38, null);
                // Unlike the due-date and started-date filters below, this filter passes true as
                // its second flag.
                FilterBean assignedDateFilter = new FilterBean(true, true, null, "assigned_date", null, Integer.valueOf(assignedDateLabel0), null, assignedDateConfigBean, 84, null);

                int dueDateLabel0 = R.string.res_dueDate;
                int startDateLabel1 = R.string.res_start_date;
                FilterOption startDateOption1 = new FilterOption("startDate", "", null, null, Integer.valueOf(startDateLabel1), null, null, false, 236, null);
                int endDateLabel1 = R.string.end_date;
                startDateOptions0 = StateFlowKt.MutableStateFlow(CollectionsKt.listOf(new FilterOption[]{startDateOption1, new FilterOption("endDate", "", null, null, Integer.valueOf(endDateLabel1), null, null, false, 236, null)}));
                FilterOptionsConfigBean dueDateConfigBean0 = new FilterOptionsConfigBean(false, null, null, false, dateSelection0, null, startDateOptions0, 38, null);
                FilterBean dueDateFilter0 = new FilterBean(true, false, null, "due_date", null, Integer.valueOf(dueDateLabel0), null, dueDateConfigBean0, 86, null);

                int startedDateLabel0 = R.string.started_date;
                int startDateLabel2 = R.string.res_start_date;
                FilterOption startDateOption2 = new FilterOption("startDate", "", null, null, Integer.valueOf(startDateLabel2), null, null, false, 236, null);
                int endDateLabel2 = R.string.end_date;
                startDateOptions0 = StateFlowKt.MutableStateFlow(CollectionsKt.listOf(new FilterOption[]{startDateOption2, new FilterOption("endDate", "", null, null, Integer.valueOf(endDateLabel2), null, null, false, 236, null)}));
                FilterOptionsConfigBean startedDateConfigBean0 = new FilterOptionsConfigBean(false, null, null, false, dateSelection0, null, startDateOptions0, 38, null);
                FilterBean startedDateFilter0 = new FilterBean(true, false, null, "started_date", null, Integer.valueOf(startedDateLabel0), null, startedDateConfigBean0, 86, null);

                // Enablement is taken from the value at build time; later changes to the view
                // model's options reach the filter through the shared flow but do not recompute
                // this flag.
                List<FilterOption> list0 = (List) viewModel.assignmentPriorityOptions.getValue();

                // Equivalent to !isEmpty(), so an empty priority list builds the filter disabled.
                boolean assignmentPriorityOptionsEnable0 = list0.isEmpty() ^ true;
                int assignmentTypesLabel0 = R.string.assignment_types;
                ListType assignmentPriorityListType0 = ListType.MULTI_SELECTION;
                MutableStateFlow assignmentPriorityOptions0 = viewModel.assignmentPriorityOptions;
                // Passes the view model's flow itself, so the filter and the view model share one
                // options state.
                FilterOptionsConfigBean assignmentPriorityConfigBean0 = new FilterOptionsConfigBean(false, null, null, false, assignmentPriorityListType0, null, assignmentPriorityOptions0, 38, null);
                FilterBean assignmentPriorityFilter0 = new FilterBean(assignmentPriorityOptionsEnable0, false, null, "assignment_category", null, Integer.valueOf(assignmentTypesLabel0), null, assignmentPriorityConfigBean0, 86, null);

                int assignedByLabel0 = R.string.res_assignedByNoColon;
                FilterOptionsConfigBean assignedByConfigBean0 = new FilterOptionsConfigBean(false, null, null, false, assignmentPriorityListType0, null, null, 111, null);
                FilterBean assignedByFilter0 = new FilterBean(true, false, null, "assigned_by", null, Integer.valueOf(assignedByLabel0), null, assignedByConfigBean0, 86, null);

                // Returns a new flow on each call, with the filters in this order: assigned date,
                // due date, started date, assignment category, assigned by.
                return StateFlowKt.MutableStateFlow(CollectionsKt.listOf(new FilterBean[]{assignedDateFilter, dueDateFilter0, startedDateFilter0, assignmentPriorityFilter0, assignedByFilter0}));
            default:
                TeamMemberGoalListFragment teamMemberGoalListFragment0 = (TeamMemberGoalListFragment) this.source;
                Triple themeColors = (Triple) teamMemberGoalListFragment0.themeColors.getValue();

                // When themeColors holds no Triple, it falls back to the color_primary resource
                // through requireContext, which throws if the fragment is not attached; the int
                // result is boxed because invoke returns Object.
                return themeColors != null ? ((Number) themeColors.getFirst()).intValue() : teamMemberGoalListFragment0.requireContext().getColor(R.color.color_primary);
        }
    }
}
