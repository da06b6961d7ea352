/*
 * Stores a card type and subtype and, when invoked with a Composer, draws CardTypeIcon for them.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SmartCardAction implements Function2 {
    public final SmartCardType cardType;
    public final SmartCardSubType cardSubType;

    /**
     * The changed argument is accepted but not stored.
     */
    public SmartCardAction(SmartCardType cardType, SmartCardSubType cardSubType, int changed) {
        this.cardType = cardType;
        this.cardSubType = cardSubType;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A fixed updateChangedFlags(1) is passed whatever flags the caller gives. The Integer
        // argument is only null-checked by the getClass call above.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(1);
        SmartCardComposablesKt2Kt.CardTypeIcon(this.cardType, this.cardSubType, composer, interleaveBits);
        return Unit.INSTANCE;
    }
}
