/*
 * Click handler that passes its captured follow-up model to the adapter's navigate-to-topic-detail
 * callback, fetching that callback from the adapter at click time.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.models.checkIns.FollowUpModel;

public final class FollowUpClickListener implements View.OnClickListener {
    public final FollowUpAdapter host;
    public final FollowUpModel model;

    public FollowUpClickListener(FollowUpAdapter host, FollowUpModel model) {
        this.host = host;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        FollowUpAdapter adapter = this.host;
        FollowUpModel followUpModel = this.model;
        adapter.getNavigateToTopicDetailCallback().invoke(followUpModel);
    }
}
