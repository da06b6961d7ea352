/*
 * Opens the learning-filter screen on click. It resets the filter view model, seeds its filter
 * LiveData from the session's event metadata, and navigates along R.id.showLearningFilters with a
 * bundle describing the request.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.R;
import com.zalnovik.learning.models.LearningFilter;

import kotlin.Lazy;
import kotlin.TuplesKt;

public final class LearningFilterClickListener implements View.OnClickListener {
    public final SessionListFragment owner;

    public LearningFilterClickListener(SessionListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SessionListFragment owner = this.owner;
        Lazy<LearningFilterViewModel> eventIdLazy = owner.getEventIdLazy();
        // Reset runs before the LiveData is set. If the metadata has not loaded yet, the filter
        // becomes null rather than staying as resetFilter left it.
        eventIdLazy.getValue().resetFilter();
        androidx.lifecycle.MutableLiveData<LearningFilter> eventIdLazyFilterLiveData = eventIdLazy.getValue().getFilterLiveData();
        EventDetailMetaData metaData = owner.getSessionViewModel().getEventMetaDataLive().getValue();
        eventIdLazyFilterLiveData.setValue(metaData != null ? metaData.getLearningFilter() : null);
        // CALLER_GRAPH_ID takes the int value of whatever getArgsLazy returns, which must be a
        // Number for the cast to succeed.
        Bundle bundle = BundleBuilder.INSTANCE.createBundle(TuplesKt.to("CALLER_GRAPH_ID", ((Number) owner.getArgsLazy()).intValue()),
                TuplesKt.to("requestType", "key_content_filter"), TuplesKt.to("filterType", 4),
                TuplesKt.to("title", owner.getString(R.string.res_sort_by)));
        NavHostFragment.findNavController(owner).navigate(R.id.showLearningFilters, bundle, null);
    }
}
