package unnamed;

import com.zalnovik.learning.lxp.poll.LxpPollDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The view model is read each time this is invoked, not at construction.
 */
public final class PollDetailInvoker implements Function0 {
    public final LxpPollDetailFragment fragment;
    public final MutableState3 selectedState;

    public PollDetailInvoker(LxpPollDetailFragment lxpPollDetailFragment, MutableState3 mutableState3) {
        this.fragment = lxpPollDetailFragment;
        this.selectedState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LxpPollDetailFragment lxpPollDetailFragment = this.fragment;
        // With an answer selected, the screen stays where it is and only selectedState becomes
        // true. With none selected, it navigates up at once.
        if (((PollCardViewModel) lxpPollDetailFragment.viewModel.getValue()).hasAnyAnswerSelected()) {
            Boolean bool = Boolean.TRUE;
            this.selectedState.setValue(bool);
        } else {
            NavigationUtils.findNavController(lxpPollDetailFragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
