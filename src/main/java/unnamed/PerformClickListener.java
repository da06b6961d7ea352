/*
 * Forwards a click on any view to the holder binding's clickTarget, which runs that target's own
 * click handling.
 */
package unnamed;

import android.view.View;

public final class PerformClickListener implements View.OnClickListener {
    public final TaskTargetAdapter.TaskTargetViewHolder holder;

    public PerformClickListener(TaskTargetAdapter.TaskTargetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.binding.clickTarget.performClick();
    }
}
