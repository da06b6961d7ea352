/*
 * Compose restart lambda that calls SmartCardComposablesKt2Kt.CardImageWithPlaceholder again with
 * the title, card type and subtype captured at construction, then returns Unit.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SmartCardInvoker implements Function2 {
    public final SmartCardType type;
    public final String title;
    public final SmartCardSubType subType;

    public SmartCardInvoker(String title, SmartCardType type, SmartCardSubType subType, int i) {
        this.title = title;
        this.type = type;
        this.subType = subType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        // Compose supplies the Composer and an Integer; the Integer is only cast and null-checked,
        // and its value is not used.
        Composer session = (Composer) sessionObject;
        ((Integer) changedFlags).getClass();

        // A constant 1 goes through updateChangedFlags rather than any stored flags, so each rerun
        // passes the same value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SmartCardType smartCardType = this.type;
        SmartCardSubType smartCardSubType = this.subType;
        String title = this.title;

        SmartCardComposablesKt2Kt.CardImageWithPlaceholder(title, smartCardType, smartCardSubType, session, updatedFlags);
        return Unit.INSTANCE;
    }
}
