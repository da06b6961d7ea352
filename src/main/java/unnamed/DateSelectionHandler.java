package unnamed;

import timber.log.Timber;

import android.os.Bundle;

import com.zalnovik.learning.observationChecklist.CompetencyDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateSelectionHandler implements Function2 {
    public final CompetencyDetailsFragment fragment;

    public DateSelectionHandler(CompetencyDetailsFragment competencyDetailsFragment) {
        this.fragment = competencyDetailsFragment;
    }

    /**
     * Fragment-result callback: requestKeyArg is the request key and resultArg the result bundle. If hasArgument
     * passes, the same bundle goes to the child fragments under "genericDateRequest".
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object requestKeyArg, Object resultArg) {
        String requestKey = (String) requestKeyArg;
        Bundle bundle = (Bundle) resultArg;
        if (BundleChecks.hasArgument(bundle, requestKey, "<unused var>", "result", "selectedDate")) {
            Timber.v("OBSERVATION_TAG DETAILS date selected SELECTED_DATE listener reached");
            this.fragment.getChildFragmentManager().setFragmentResult("genericDateRequest", bundle);
        }
        return Unit.INSTANCE;
    }
}
