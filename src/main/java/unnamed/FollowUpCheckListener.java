/*
 * Handles a follow-up checkbox toggle. The new state is first passed with the model to
 * FollowUpStatusHandler. When the network is available, the adapter then refreshes the row at the
 * stored position; otherwise the checkbox is set back to the opposite of the new state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.checkbox.MaterialCheckBox;

import com.zalnovik.learning.models.checkIns.FollowUpModel;

public final class FollowUpCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FollowUpModel model;
    public final FollowUpStatusHandler owner;
    public final int position;
    public final FollowUpAdapter presenter;
    public final FollowUpAdapter.FollowUpViewHolder holder;

    public FollowUpCheckListener(FollowUpStatusHandler owner, FollowUpModel model, FollowUpAdapter presenter, int position, FollowUpAdapter.FollowUpViewHolder holder) {
        this.owner = owner;
        this.model = model;
        this.presenter = presenter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The handler runs before the network check, so it receives the toggle even when the
        // visual change is reverted offline.
        this.owner.invoke(
                this.model,
                Boolean.valueOf(z)
        );

        FollowUpAdapter followUpAdapter = this.presenter;
        if (followUpAdapter.getNetworkUtilWrapper().isNetworkAvailable()) {
            try {
                // Any exception from updateItem is swallowed, so a failed refresh leaves the row
                // as it was drawn.
                followUpAdapter.updateItem(this.position);
            } catch (Exception e) {
            }
        } else if (z) {
            this.holder.getBinding().selectionCheckBox.setCheckedState(MaterialCheckBox.STATE_UNCHECKED);
        } else {
            this.holder.getBinding().selectionCheckBox.setCheckedState(MaterialCheckBox.STATE_CHECKED);
        }
    }
}
