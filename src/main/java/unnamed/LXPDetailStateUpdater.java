/*
 * A two-argument callback that takes an upload success flag and a file path and publishes them as
 * a completion state on the fragment's project submission view model.
 */
package unnamed;

import com.zalnovik.learning.lxp.detail.LXPDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LXPDetailStateUpdater implements Function2<Object, Object, Unit> {
    public final LXPDetailFragment fragment;

    public LXPDetailStateUpdater(LXPDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object isSuccessArg, Object filePathArg) {
        // A non-Boolean or null first argument, or a non-String second argument, throws before any
        // state changes.
        boolean isSuccess = ((Boolean) isSuccessArg).booleanValue();
        String filePath = (String) filePathArg;
        LXPDetailFragment fragment = this.fragment;
        ProjectSubmissionViewModel viewModel = fragment.getContentState();
        // getClass acts as a null check: a null view model throws NullPointerException before the
        // completion state is built.
        viewModel.getClass();
        ProjectSubmissionViewModel.ProjectUploadCompletionState completionState = new ProjectSubmissionViewModel.ProjectUploadCompletionState(isSuccess, filePath);
        // Replaces whatever completion state was held before.
        viewModel.getUploadCompletionState().setValue(completionState);
        return Unit.INSTANCE;
    }
}
