/*
 * Tracks which chips of a chip group are checked, by view id, and keeps each chip's own checked
 * state in step with that set. checkChip and uncheckChip update the shared checkedIds set first
 * and the chip second. In single-selection mode, checking a chip first unchecks the chip that
 * getFirstCheckedId reports, if that chip is registered in idToChip.
 * getCheckedIdsSortedByChildOrder reports the set in layout order.
 */
package unnamed;

import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;
import com.google.android.material.chip.ChipGroup$b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ChipGroupController<T extends CheckableChip<T>> {
    public ChipGroup$a checkedListener;
    public boolean selectionRequired;
    public boolean singleSelection;
    /**
     * Chips by view id, used to turn getFirstCheckedId's result back into a chip.
     */
    public final HashMap<Integer, T> idToChip = new HashMap<>();
    /**
     * Ids currently checked; a HashSet keeps no order, which is why
     * getCheckedIdsSortedByChildOrder walks the group's children to order them.
     */
    public final HashSet<Integer> checkedIds = new HashSet<>();

    public final boolean checkChip(CheckableChip<T> chip) {
        int id = chip.getId();
        // An id already in the set returns false and leaves both the set and the chip untouched.
        if (this.checkedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        T checkedChip = this.idToChip.get(Integer.valueOf(getFirstCheckedId()));
        if (checkedChip != null) {
            // Passing false lets the previous chip go even when selection is required, so in
            // single selection the check moves to the new chip instead of being refused.
            uncheckChip(checkedChip, false);
        }
        boolean add = this.checkedIds.add(Integer.valueOf(id));
        // The set is updated before the chip, so code reacting to setChecked already finds the id
        // recorded.
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return add;
    }

    public final ArrayList getCheckedIdsSortedByChildOrder(ChipGroup chipGroup) {
        HashSet hashSet = new HashSet(this.checkedIds);
        ArrayList arrayList = new ArrayList();
        // Walks children in layout order, so ids come back in on-screen order; e.g. checked {7, 3}
        // with children 3, 5, 7 gives [3, 7]. Children that are not CheckableChip are skipped.
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            View childAt = chipGroup.getChildAt(i);
            if ((childAt instanceof CheckableChip) && hashSet.contains(Integer.valueOf(childAt.getId()))) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final int getFirstCheckedId() {
        // Outside single selection, or with nothing checked, the result is -1; otherwise it is the
        // first id the set's iterator yields.
        if (this.singleSelection && !this.checkedIds.isEmpty()) {
            return this.checkedIds.iterator().next().intValue();
        }
        return -1;
    }

    public final void onCheckedStateChanged() {
        ChipGroup$a listener = this.checkedListener;
        if (listener != null) {
            new HashSet(this.checkedIds);
            ChipGroup chipGroup = listener.this$0;
            ChipGroup.d stateListener = chipGroup.s;
            if (stateListener != null) {
                chipGroup.t.getCheckedIdsSortedByChildOrder(chipGroup);
                ChipGroup ownerGroup = ((ChipGroup$b) stateListener).this$0;
                if (ownerGroup.t.singleSelection) {
                    ownerGroup.getCheckedChipId();
                    throw null;
                }
            }
        }
    }

    public final boolean uncheckChip(CheckableChip<T> chip, boolean requireSelection) {
        int id = chip.getId();
        if (!this.checkedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        // With selection required, the only checked chip cannot be unchecked: its checked state is
        // set back to true and false is returned.
        if (requireSelection && this.checkedIds.size() == 1 && this.checkedIds.contains(Integer.valueOf(id))) {
            chip.setChecked(true);
            return false;
        }
        // As in checkChip, the set changes before the chip's own state.
        boolean remove = this.checkedIds.remove(Integer.valueOf(id));
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return remove;
    }
}
