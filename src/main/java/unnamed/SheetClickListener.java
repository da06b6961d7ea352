/*
 * A click listener shared by two bottom sheets and chosen by type. Type 0 dismisses a
 * meeting-detail options sheet. Any other type publishes the selection sheet's chosen items as a
 * fragment result, then pops the navigation back stack. Single mode sends one item under a key
 * that can be customized, and multiple mode sends a sorted list under a fixed key.
 */
package unnamed;

import timber.log.Timber;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailMoreOptionsBottomSheetFragment;
import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment;
import com.zalnovik.learning.models.goals.SelectionModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SheetClickListener implements View.OnClickListener {
    public final int type;
    public final BottomSheetDialogFragment sheet;

    public SheetClickListener(BottomSheetDialogFragment sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialogFragment sheet = this.sheet;
        // Only type 0 expects a MeetingDetailMoreOptionsBottomSheetFragment; every other value
        // casts to SelectionBottomSheetDialogFragment and throws ClassCastException for any other
        // sheet.
        switch (type) {
            case 0:
                // The sheet has no onOptionSelected(); its done button closes it (as MeetingDetailMoreOptionsBottomSheetFragment does).
                ((MeetingDetailMoreOptionsBottomSheetFragment) sheet).dismiss();
                return;
            default:
                SelectionBottomSheetDialogFragment fragment = (SelectionBottomSheetDialogFragment) sheet;
                boolean singleSelection = fragment.getArgs().isSingleMode();
                Set selectedItems = fragment.getSelectedItems();
                if (singleSelection) {
                    String requestKey = fragment.getArgs().getCustomRequestKey();
                    // A blank custom key falls back to "SINGLE_SELECTED_ITEM", which is also the
                    // bundle key for the item.
                    if (StringsKt.isBlank(requestKey)) {
                        requestKey = "SINGLE_SELECTED_ITEM";
                    }

                    Bundle bundle = new Bundle();
                    // The set's iteration order decides which item is sent when several are
                    // selected; with none selected, null is stored so the listener still gets a
                    // result.
                    if (selectedItems.size() > 0) {
                        bundle.putParcelable("SINGLE_SELECTED_ITEM", (Parcelable) CollectionsKt.first(selectedItems));
                    } else {
                        bundle.putParcelable("SINGLE_SELECTED_ITEM", null);
                    }

                    // Both modes copy the args' additional info under REQUEST_CODE.
                    bundle.putInt("REQUEST_CODE", fragment.getArgs().getAdditionalInfo());
                    Unit unit = Unit.INSTANCE;
                    // The result is posted before the sheet is popped from the back stack.
                    fragment.getParentFragmentManager().setFragmentResult(requestKey, bundle);
                    NavHostFragment.findNavController(fragment).popBackStack();
                } else {
                    Bundle bundle = new Bundle();
                    ArrayList<SelectionModel.Item> list = new ArrayList<>();
                    // Sorting with ItemComparator makes the list order independent of the set's
                    // iteration order.
                    list.addAll((Collection) CollectionsKt.sortedWith(selectedItems,
                            new SelectionBottomSheetDialogFragment.ItemComparator<>()));
                    Unit unit = Unit.INSTANCE;
                    bundle.putParcelable("MULTIPLE_SELECTED_ITEM", new SelectionModel(list));
                    bundle.putInt("REQUEST_CODE", fragment.getArgs().getAdditionalInfo());
                    // Multiple mode always uses the fixed key and never the custom request key.
                    fragment.getParentFragmentManager().setFragmentResult("MULTIPLE_SELECTED_ITEM", bundle);
                    NavHostFragment.findNavController(fragment).popBackStack();
                }

                // Logged after either branch, with the raw selected set.
                Timber.v("BottomSheetSelectionFragment::" + selectedItems);
                return;
        }
    }
}
