/*
 * Function2 that takes a Composer and draws SmartCardItem for its captured model and click
 * handler.
 */
package unnamed;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SmartCardContentLambda implements Function2 {
    public final SmartCardModel smartCardModel;
    public final Function4 onClick;
    public final int flags;

    public SmartCardContentLambda(SmartCardModel smartCardModel, Function4 onClick, int flags) {
        this.smartCardModel = smartCardModel;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The incoming mask is only unboxed. The captured flags get their lowest bit forced on and
        // then pass through updateChangedFlags; for example, a captured 6 becomes 7 first.
        int changedFlags = flags | 1;
        SmartCardsKtKt.SmartCardItem(smartCardModel, onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
