/*
 * Click listener bound to one goal item of its adapter. A click passes that captured item to the
 * adapter's detailClickListener function, which is looked up on the adapter at click time rather
 * than when the listener is built.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.models.goals.AlignGoalListResponse;

public final class AlignGoalDetailsClickListener implements View.OnClickListener {
    public final AlignGoalListAdapter this$0;
    public final AlignGoalListResponse.AlignGoalModel $item;

    public AlignGoalDetailsClickListener(AlignGoalListAdapter alignGoalListAdapter, AlignGoalListResponse.AlignGoalModel alignGoalModel) {
        this.this$0 = alignGoalListAdapter;
        this.$item = alignGoalModel;
    }

    @Override
    public final void onClick(View view) {
        AlignGoalListAdapter this$0 = this.this$0;
        AlignGoalListResponse.AlignGoalModel item = this.$item;
        this$0.detailClickListener.invoke(item);
    }
}
