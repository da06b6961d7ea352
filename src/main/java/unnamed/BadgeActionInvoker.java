/*
 * Re-runs BadgeCardUi.BadgeInfoDialog with an int value, a smart card type, a badge model and an
 * action callback, all captured at construction. The composition context arrives as the first
 * argument of invoke. The second argument is read as an Integer but never reaches the call.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType;
import com.zalnovik.learning.models.lxp.journey.BadgeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BadgeActionInvoker implements Function2 {
    public final int value;
    public final SmartCardType smartCardType;
    public final BadgeModel badgeModel;
    public final Function0 onAction;

    public BadgeActionInvoker(int i, int i2, SmartCardType smartCardType, BadgeModel badgeModel, Function0 function0) {
        this.value = i;
        this.smartCardType = smartCardType;
        this.badgeModel = badgeModel;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The mask is always derived from the constant 1, so every call passes the same flags
        // whatever the caller sent.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        BadgeCardUi.BadgeInfoDialog(this.value, flags, (ComposeContext) obj, this.smartCardType, this.badgeModel, this.onAction);
        return Unit.INSTANCE;
    }
}
