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
    public final Unit invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        LXPDetailFragment lXPDetailFragment = this.fragment;
        ProjectSubmissionViewModel su = lXPDetailFragment.getContentState();
        // Throws NullPointerException if getContentState returns null, before any state is
        // written.
        su.getClass();
        ProjectSubmissionViewModel.ProjectUploadCompletionState detailState = new ProjectSubmissionViewModel.ProjectUploadCompletionState(booleanValue, str);
        su.getUploadCompletionState().setValue(detailState);
        return Unit.INSTANCE;
    }
}
