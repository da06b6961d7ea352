package unnamed;

import com.zalnovik.learning.goals.CreateUpdateGoalFragment;
import com.zalnovik.learning.models.goals.GoalPreferenceResponse;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin zero-argument function that returns the maximum attachment file size from the fragment's
 * current goal preferences.
 */
public final class MaxAttachmentSizeProvider implements Function0 {
    public final CreateUpdateGoalFragment fragment;

    public MaxAttachmentSizeProvider(CreateUpdateGoalFragment createUpdateGoalFragment) {
        this.fragment = createUpdateGoalFragment;
    }

    @Override
    public final Object invoke() {
        GoalPreferenceResponse.Data data = this.fragment.getGoalPreferences();
        Long maxAttachmentFileSize = data != null ? data.getMaxAttachmentFileSize() : null;
        // Yields 0L, boxed, when there are no preferences or they carry no size, so callers always
        // get a non-null Long.
        return maxAttachmentFileSize != null ? maxAttachmentFileSize : 0L;
    }
}
