/*
 * Click handler for one goal row that makes that goal the adapter's single selection. If the
 * tapped goal is not already selected, it redraws the old selected row, stores the new id and
 * redraws the new row. It then reports the goal and the holder's position to the adapter's radio
 * callback.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.models.goals.AlignGoalListResponse;

public final class GoalClickListener implements View.OnClickListener {
    public final AlignGoalListResponse.AlignGoalModel goal;
    public final AlignGoalListAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    public GoalClickListener(AlignGoalListResponse.AlignGoalModel alignGoalModel, AlignGoalListAdapter alignGoalListAdapter, RecyclerView.ViewHolder viewHolder) {
        this.goal = alignGoalModel;
        this.adapter = alignGoalListAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        AlignGoalListResponse.AlignGoalModel alignGoalModel = this.goal;
        AlignGoalListAdapter alignGoalListAdapter = this.adapter;
        // Tapping the goal that is already selected does nothing, so the callback fires only when
        // the selection changes.
        if (alignGoalModel.getId() != alignGoalListAdapter.selectedGoalId) {
            try {
                // Refresh the previously selected row before selectedGoalId changes.
                alignGoalListAdapter.notifyItemChanged(alignGoalListAdapter.getSelectedPosition());
            } catch (Exception e) {
            }
            alignGoalListAdapter.selectedGoalId = alignGoalModel.getId();
            try {
                // This runs after the id update, so getSelectedPosition now resolves to the tapped
                // goal's row. Any exception is swallowed, as in the first notify.
                alignGoalListAdapter.notifyItemChanged(alignGoalListAdapter.getSelectedPosition());
            } catch (Exception e) {
            }
            // The holder is cast to AlignGoalViewHolder, so any other holder type throws
            // ClassCastException here.
            Integer position = ((AlignGoalListAdapter.AlignGoalViewHolder) this.viewHolder).getItemPosition();
            alignGoalListAdapter.radioClickListener.invoke(alignGoalModel, position);
        }
    }
}
