/*
 * Takes a date-picker result bundle and writes the picked date into the goal filter view model's
 * UI state, as either the start or the end date. The date string and a request-type int are read
 * from the bundle, then mutableUiState is updated in a compare-and-set retry loop. Both dates are
 * parsed with the pattern in the view model's selectedFilter field. The copied state gets a flag
 * that is true when the start date falls after the end date.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment;
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateResultListener4 implements Function2 {
    public final CheckInGoalFilterFragment fragment;

    public DateResultListener4(CheckInGoalFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        try {
            String key = (String)requestKey;
            Bundle bundle = (Bundle)result;
            // Nothing changes unless hasArgument accepts the bundle for this key, and a null
            // selectedDate also leaves the state as it was.
            if (BundleChecks.hasArgument(bundle, key, "<unused var>", "result", "selectedDate")) {
                String selectedDateString = bundle.getString("selectedDate");
                int type = bundle.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO");
                // The value 15 marks the picked date as the start date; any other value, including
                // a missing extra that getInt reads as 0, treats it as the end date.
                if (type == 15) {
                    CheckInGoalFilterViewModel viewModel = this.fragment.getViewModel();
                    if (selectedDateString != null) {
                        Object oldValue;
                        CheckInGoalFilterViewModel.CheckInGoalFilterUiState oldState;
                        Date newSelectedStartDate;
                        Date alreadySelectedEndDate;
                        // Each retry rereads the state and reparses both dates, so a concurrent
                        // update is checked against its own end date before compareAndSet is tried
                        // again.
                        do {
                            oldValue = viewModel.mutableUiState.getValue();
                            oldState = (CheckInGoalFilterViewModel.CheckInGoalFilterUiState)oldValue;
                            String endDate = ((CheckInGoalFilterViewModel.CheckInGoalFilterUiState)viewModel.mutableUiState.getValue()).endDate;
                            // A missing end date is held as an empty string and is not parsed.
                            if (endDate == null) endDate = "";
                            String dateRegex = viewModel.selectedFilter;
                            Locale locale = Locale.getDefault();
                            SimpleDateFormat dateFormat = new SimpleDateFormat(dateRegex, locale);
                            // A string that does not match the pattern throws here and aborts the
                            // update with the state unchanged.
                            newSelectedStartDate = dateFormat.parse(selectedDateString);
                            // In the copy, mask 30 (binary 11110) keeps the four middle values
                            // from oldState and replaces only the first value (the picked date)
                            // and the flag. The flag is true only when an end date exists and the
                            // new start is later than it.
                            alreadySelectedEndDate = endDate.isEmpty() ? null : dateFormat.parse(endDate);
                        } while (!viewModel.mutableUiState.compareAndSet(oldValue, CheckInGoalFilterViewModel.CheckInGoalFilterUiState.copy$default(oldState, selectedDateString, null, null, null, null, alreadySelectedEndDate != null && !(newSelectedStartDate.compareTo(alreadySelectedEndDate) <= 0), 30)));
                    }
                } else {
                    CheckInGoalFilterViewModel viewModel = this.fragment.getViewModel();
                    if (selectedDateString != null) {
                        Object oldValue;
                        CheckInGoalFilterViewModel.CheckInGoalFilterUiState oldState;
                        Date alreadySelectedStartDate;
                        Date newSelectedEndDate;
                        do {
                            oldValue = viewModel.mutableUiState.getValue();
                            oldState = (CheckInGoalFilterViewModel.CheckInGoalFilterUiState)oldValue;
                            String startDate = ((CheckInGoalFilterViewModel.CheckInGoalFilterUiState)viewModel.mutableUiState.getValue()).startDate;
                            if (startDate == null) startDate = "";
                            String dateRegex = viewModel.selectedFilter;
                            Locale locale = Locale.getDefault();
                            SimpleDateFormat dateFormat = new SimpleDateFormat(dateRegex, locale);
                            alreadySelectedStartDate = startDate.isEmpty() ? null : dateFormat.parse(startDate);
                            // Here mask 29 (binary 11101) keeps the first value from oldState and
                            // replaces the second (the picked date) and the flag. The flag turns
                            // true when an existing start date is later than the new end date.
                            newSelectedEndDate = dateFormat.parse(selectedDateString);
                        } while (!viewModel.mutableUiState.compareAndSet(oldValue, CheckInGoalFilterViewModel.CheckInGoalFilterUiState.copy$default(oldState, null, selectedDateString, null, null, null, alreadySelectedStartDate != null && !(alreadySelectedStartDate.compareTo(newSelectedEndDate) <= 0), 29)));
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (ParseException e) {
            // The caller receives the ParseException itself, not a wrapper; the throw keyword is
            // present only because sneakyThrow never returns normally.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
