/*
 * Handles a date-picker result for the add/edit meeting screen. Given a request key and a result
 * bundle, it writes the picked date into either the start or the end date state of the fragment's
 * view model, then tells the view model that the dates changed. An int extra in the bundle chooses
 * which date is written.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectedDateResultHandler implements Function2 {
    public final AddEditMeetingDetailFragment fragment;

    public SelectedDateResultHandler(AddEditMeetingDetailFragment addEditMeetingDetailFragment) {
        this.fragment = addEditMeetingDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        String noName_0 = (String) p0;
        Bundle result = (Bundle) p1;
        // Unless this check on the bundle passes, nothing happens, not even onDateChanged. Unit is
        // returned either way.
        if (BundleChecks.hasArgument(result, noName_0, "<unused var>", "result", "selectedDate")) {
            String selectedDate = result.getString("selectedDate");
            // getInt returns 0 when the key is absent, which falls through to the end-date branch.
            int i = result.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO");
            AddEditMeetingDetailFragment fragment = this.fragment;
            if (i == 2) {
                // The start date was picked; the end date is derived from it.
                MutableStateFlow mutableStateFlow = fragment.getViewModel().startDate;
                Object previous;
                String str;
                // This compare-and-set loop rereads and retries if another writer changed the
                // flow. A null selectedDate writes back the current value, leaving it unchanged.
                do {
                    previous = mutableStateFlow.getValue();
                    str = (String) previous;
                    if (selectedDate != null) {
                        str = selectedDate;
                    }
                } while (!mutableStateFlow.compareAndSet(previous, str));
                MutableStateFlow mutableStateFlow2 = fragment.getViewModel().endDate;
                Object previous2;
                String value;
                do {
                    previous2 = mutableStateFlow2.getValue();
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    // startDate is read inside the loop, so the end date is always recomputed from
                    // the start just stored, replacing any end date picked earlier.
                    value = fragment.getViewModel().startDate.getValue();
                    dateUtils.getClass();
                } while (!mutableStateFlow2.compareAndSet(previous2, DateUtils.addThirtyMinutes(value)));
            } else {
                MutableStateFlow mutableStateFlow3 = fragment.getViewModel().endDate;
                Object previous3;
                String str2;
                do {
                    previous3 = mutableStateFlow3.getValue();
                    str2 = (String) previous3;
                    if (selectedDate != null) {
                        str2 = selectedDate;
                    }
                } while (!mutableStateFlow3.compareAndSet(previous3, str2));
            }
            // Runs once per accepted result, after whichever date was written.
            fragment.getViewModel().onDateChanged();
        }
        return Unit.INSTANCE;
    }
}
