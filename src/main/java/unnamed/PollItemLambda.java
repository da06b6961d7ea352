/*
 * Two-argument composable callback that renders poll options by passing the captured poll item,
 * selected option ids, voting flag and vote callback to PollUi.PollItemOptions with the given
 * Composer.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PollItemLambda implements Function2 {
    public final boolean isVotingEnabled;
    public final Function2 onVote;
    public final PollItem pollItem;
    public final Set selectedOptionIds;

    public PollItemLambda(PollItem pollItem, Set set, boolean z, Function2 function2, int i) {
        this.pollItem = pollItem;
        this.selectedOptionIds = set;
        this.isVotingEnabled = z;
        this.onVote = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1, not from any captured state.
        int changedFlags = ComposeFlags.interleaveBits(1);
        Set set = this.selectedOptionIds;
        boolean z = this.isVotingEnabled;
        Function2 function2 = this.onVote;
        PollUi.PollItemOptions(this.pollItem, set, z, function2, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
