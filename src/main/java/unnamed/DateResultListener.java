/*
 * Fragment result callback for date picking. When the bundle holds a "selectedDate" for the
 * request key, it reads that date and a request code and posts the date to one of two LiveData
 * fields on the fragment's p() object. Posting rather than setting lets this run off the main
 * thread.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateResultListener implements Function2 {
    public DateResultListener(CreateUpdateTaskTargetFragment createUpdateTaskTargetFragment) {
        super();
        this.fragment = createUpdateTaskTargetFragment;
    }

    public final CreateUpdateTaskTargetFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object requestKey, Object result) {
        String key = (String) requestKey;
        Bundle bundle = (Bundle) result;
        // When FragmentResults.hasResult reports false, nothing is posted, but Unit is still
        // returned.
        if (FragmentResults.hasResult(bundle, key, "<unused var>", "result", "selectedDate")) {
            String selectedDate = bundle.getString("selectedDate");
            final CreateUpdateTaskTargetFragment fragment1 = fragment;
            // Bundle.getInt gives 0 when the extra is absent, which sends the date down the else
            // branch.
            int requestCode = bundle.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO");

            // request code 11 selects the start date, anything else the due date
            if (requestCode == 11) {
                MutableLiveData start = fragment1.p().t;
                start.postValue(selectedDate);
            } else {
                MutableLiveData due = fragment1.p().u;
                due.postValue(selectedDate);
            }

        }
        return Unit.INSTANCE;
    }
}
