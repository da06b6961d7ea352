/*
 * Function2 that renders SmartCardDetails for the stored model and onAction. When invoked with a
 * MutableSession and an Integer, it passes those two, the session and updateChangedFlags(1), then
 * returns Unit.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SmartCardComposable2 implements Function2 {
    public final SmartCardModel model;
    public final Function1 onAction;


    public SmartCardComposable2(SmartCardModel model, Function1 onAction, int arrayIdx) {
        this.model = model;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        ((Integer) obj2).intValue();

        // Flags come from the constant 1, not from the Integer argument.
        int stateName = RecomposeScopeImplKt.updateChangedFlags(1);
        SmartCardComposablesKt.SmartCardDetails(model, onAction, session, stateName);

        return Unit.INSTANCE;
    }
}
