/*
 * Two-argument callback that renders one of two composables, chosen by kind, from three captured
 * objects. Kind 0 draws a row through MoreOptionsComposablesKt.ItemWithEnabledFlow. Any other kind
 * asks a UnifiedLoDetailFragment to render its action buttons for a List and a Training. Both
 * branches return Unit.
 */
package unnamed;

import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment;
import com.zalnovik.learning.models.Training;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoDetailDispatchLambda implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object items;
    public final Object training;

    public LoDetailDispatchLambda(Object owner, Object items, Object training, int ignored, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.training = training;
    }

    @Override
    public final Object invoke(Object sessionArg, Object flagsArg) {
        // The first argument is cast to MutableSession and passed on; each branch builds its
        // changed flags from 1 with updateChangedFlags.
        MutableSession mutableSession = (MutableSession) sessionArg;
        switch (this.kind) {
            // Kind 0 expects owner, items and training to be a SingleSelectionBottomSheetComposeList, a Function1
            // and a NetworkConnectivityLiveData.
            case 0:
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
                MoreOptionsComposablesKt.ItemWithEnabledFlow((SingleSelectionBottomSheetComposeList) this.owner, (Function1) this.items, (NetworkConnectivityLiveData) this.training, mutableSession, changedInstance);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so owner must then be a UnifiedLoDetailFragment,
            // items a List and training a Training, or the casts throw ClassCastException.
            default:
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ((UnifiedLoDetailFragment) this.owner).renderActionButtons((List) this.items, (Training) this.training, mutableSession, changedInstance2);
                return Unit.INSTANCE;
        }
    }
}
