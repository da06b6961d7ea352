/*
 * Handles the goal form's save button. It stops unless a network check passes, which shows a toast
 * otherwise. It then reads two optional target-preference flags from the fragment and starts a
 * GoalCreationFlow in a LiveData on the default dispatcher. Results are delivered to a
 * ResultDispatcher2 for the fragment.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.goals.CreateUpdateGoalFragment;
import com.zalnovik.learning.goals.CreateUpdateGoalFragment$ObserverAdapter;
import com.zalnovik.learning.models.goals.GoalPreferenceResponse;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class GoalSaveClickListener implements View.OnClickListener {
    public final CreateUpdateGoalFragment fragment;

    public GoalSaveClickListener(CreateUpdateGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view is passed to ViewUtils.handleClick only when it is non-null.
        if (view != null) {
            ViewUtils.handleClick(view);
        }
        CreateUpdateGoalFragment createUpdateGoalFragment = this.fragment;
        // The network check runs before any preference or view-model access, so nothing is started
        // while offline.
        if (FragmentExtensionsKt.checkNetworkOrToast(createUpdateGoalFragment)) {
            GoalFormViewModel viewModel = createUpdateGoalFragment.getViewModel();
            GoalPreferenceResponse.Data.TargetPreferences targetPreferences;
            Boolean includeStretchValue;
            Boolean includeThresholdValue;
            GoalPreferenceResponse.Data preferences = createUpdateGoalFragment.getGoalPreferences();
            // Each missing level becomes false: no preferences, no target preferences or a null
            // flag all give includeStretch = false, and the same rule applies to includeThreshold
            // below.
            boolean includeStretch = (preferences == null || (targetPreferences = preferences.getTargetPreferences()) == null || (includeStretchValue = targetPreferences.getIncludeStretch()) == null) ? false : includeStretchValue.booleanValue();
            GoalPreferenceResponse.Data preferences2 = createUpdateGoalFragment.getGoalPreferences();
            boolean includeThreshold = (preferences2 == null || (targetPreferences = preferences2.getTargetPreferences()) == null || (includeThresholdValue = targetPreferences.getIncludeThreshold()) == null) ? false : includeThresholdValue.booleanValue();
            viewModel.getClass();
            // The observer is bound to the view lifecycle owner, so LiveData delivers results only
            // while the fragment's view is active. Each click creates a new LiveData and observer.
            CoroutineLiveDataKt.liveData(Dispatchers.getDefault(), new GoalCreationFlow(viewModel, includeStretch, includeThreshold, null)).observe(createUpdateGoalFragment.getViewLifecycleOwner(), new CreateUpdateGoalFragment$ObserverAdapter(new ResultDispatcher2(createUpdateGoalFragment, 0)));
        }
    }
}
