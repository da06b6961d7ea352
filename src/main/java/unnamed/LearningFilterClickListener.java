package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalnovik.learning.R;
import com.zalnovik.learning.models.LearningFilter;

import kotlin.Lazy;
import kotlin.TuplesKt;

public final class LearningFilterClickListener implements View.OnClickListener {
    public final OwnerType owner;

    public LearningFilterClickListener(OwnerType owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        OwnerType owner = this.owner;
        Lazy eventIdLazy = owner.eventIdLazy;
        ((LearningFilterViewModel) eventIdLazy.getValue()).resetFilter();
        e42<LearningFilter> eventIdLazyFilterLiveData = ((LearningFilterViewModel) eventIdLazy.getValue()).filterLiveData;
        EventDetailMetaData metaData = owner.getSessionViewModel().K.getValue();
        eventIdLazyFilterLiveData.setValue(metaData != null ? metaData.learningFilter : null);
        // argsLazy must yield a Number, or this cast throws ClassCastException.
        Bundle bundle = Ry.a(TuplesKt.to("CALLER_GRAPH_ID", ((Number) owner.argsLazy.getValue()).intValue()),
                TuplesKt.to("requestType", "key_content_filter"), TuplesKt.to("filterType", 4),
                TuplesKt.to("title", owner.getString(R.string.res_sort_by)));
        tM2.b(owner).o(R.id.showLearningFilters, bundle, null);
    }
}
