/*
 * Builds a fresh search employee adapter on each invocation, with an item click listener bound to
 * the given fragment.
 */
package unnamed;

import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment;

import kotlin.jvm.functions.Function0;

public final class SearchEmployeeFactory implements Function0
{
    public final SearchEmployeeFragment fragment;
    
    public SearchEmployeeFactory(final SearchEmployeeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return new SearchEmployeeAdapter(new SearchEmployeeItemClickListener(this.fragment));
    }
}
