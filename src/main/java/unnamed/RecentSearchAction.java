/*
 * Re-runs a recently searched query through the search view model, sending a null query as the
 * empty string.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecentSearchAction implements Function0 {
    public final LxpGlobalSearchHistoryBean.RecentlySearched search;
    public final int sourceFlag;
    public final SearchViewModel viewModel;

    public RecentSearchAction(LxpGlobalSearchHistoryBean.RecentlySearched search, int sourceFlag, SearchViewModel viewModel) {
        this.search = search;
        this.sourceFlag = sourceFlag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        String query = search.getQuery();
        String safeQuery = (query != null) ? query : "";

        // Any nonzero source flag sets the fourth applySearch argument: 0 passes false and 2
        // passes true. The other three arguments are fixed.
        boolean isSubmit = sourceFlag != 0;
        viewModel.applySearch(
                safeQuery,
                true,
                true,
                isSubmit,
                false
        );
        return Unit.INSTANCE;
    }
}
