/*
 * Back action for the poll detail screen that guards leaving the screen once any answers have been
 * chosen.
 */
package unnamed;

import com.zalnovik.learning.lxp.poll.LxpPollDetailFragment;

import androidx.compose.runtime.MutableState;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PollDetailInvoker implements Function0 {
    public final LxpPollDetailFragment fragment;
    public final MutableState selectedState;

    public PollDetailInvoker(LxpPollDetailFragment lxpPollDetailFragment, MutableState mutableState3) {
        this.fragment = lxpPollDetailFragment;
        this.selectedState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LxpPollDetailFragment lxpPollDetailFragment = this.fragment;
        // When any answer is selected, only selectedState is set to true and the screen stays
        // open. Otherwise the nav controller's navigateUp leaves the screen.
        if (lxpPollDetailFragment.getViewModel().hasAnyAnswerSelected()) {
            Boolean bool = Boolean.TRUE;
            this.selectedState.setValue(bool);
        } else {
            NavHostFragment.Companion.findNavController(lxpPollDetailFragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
