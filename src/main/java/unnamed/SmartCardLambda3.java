/*
 * Two-argument composable callback that renders a badge card by passing the captured position,
 * badge, card type and action callback to BadgeUi.BadgeCard with the given Composer.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType;
import com.zalnovik.learning.models.lxp.journey.BadgeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SmartCardLambda3 implements Function2 {
    public final int $$changed;
    public final BadgeModel badge;
    public final int cardPosition;
    public final SmartCardType cardType;
    public final Function1 onAction;

    public SmartCardLambda3(int i, BadgeModel badgeModel, SmartCardType smartCardType, Function1 function1, int i2) {
        this.cardPosition = i;
        this.badge = badgeModel;
        this.cardType = smartCardType;
        this.onAction = function1;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the captured flags before converting them, so 6 becomes 7 and 7
        // stays 7.
        int changedFlags = ComposeFlags.interleaveBits(this.$$changed | 1);
        SmartCardType smartCardType = this.cardType;
        Function1 function1 = this.onAction;
        BadgeUi.BadgeCard(this.cardPosition, this.badge, smartCardType, function1, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
