/*
 * On a checked change, reads chip.v. When it is non-null, the listener casts it to
 * StatusObserverAdapter to reach its ChipCheckedStateManager source and updates that manager. It
 * then forwards the event to chip.u, if set.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip chip = this.chip;

        CheckableWidget.OnCheckedChangeListener<Chip> chipCheckedChangeHandler = chip.v;
        if (chipCheckedChangeHandler != null) {
            // Whenever chip.v is non-null it must be a StatusObserverAdapter, or this cast throws
            // ClassCastException.
            ChipCheckedStateManager chipCheckedStateManager = ((StatusObserverAdapter) chipCheckedChangeHandler).source;
            // Calls checkChip on true, or uncheckChip with the manager's selectionRequired on
            // false. notifyCheckedChanged runs only when that call returns true.
            if (z ? chipCheckedStateManager.checkChip(chip) : chipCheckedStateManager.uncheckChip(chip, chipCheckedStateManager.selectionRequired)) {
                chipCheckedStateManager.notifyCheckedChanged();
            }
        }
        // chip.u is called after the manager has updated, with the original button and state.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = chip.u;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
