/*
 * On click, resets the filter view model and seeds its filterName with the learnings view model's
 * selected transcript type filter. It then navigates along showLearningFilters with arguments
 * naming the calling graph, the content-filter request type, filter type 0 and a localized title.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.os.Bundle;
import android.view.View;

import com.zalnovik.learning.transcript.LearningsFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LearningsFilterClickListener implements View.OnClickListener {
    public final LearningsFragment fragment;

    public LearningsFilterClickListener(LearningsFragment learningsFragment) {
        fragment = learningsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getFilterViewModel().resetFilters();
        // Set after resetFilters, so the reset cannot overwrite this value.
        fragment.getFilterViewModel().filterName.setValue(fragment.getLearningsViewModel().selectedTranscriptTypeFilter.getValue());

        Bundle dirParams = BundleBuilder.createBundle(new Pair[]{TuplesKt.to("CALLER_GRAPH_ID", R.id.navLearnings),
                TuplesKt.to("requestType", "key_content_filter"),
                TuplesKt.to("filterType", 0),
                TuplesKt.to("title", this.fragment.getString(R.string.res_filter_by_status))});

        NavigationUtils.findNavController(fragment).navigate(R.id.showLearningFilters, dirParams, null);
    }
}
