/*
 * Captures a SmartCardModel and a changed-flags int. On invoke, it renders the model into the
 * given session with the changed value ORed with 1 and passed through ChangedFlags.update; the
 * second argument is only unboxed.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmartCardComposable3 implements Function2 {
    public final SmartCardModel model;
    public final int changed;

    public SmartCardComposable3(SmartCardModel smartCardModel, int i) {
        this.model = smartCardModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        ((Integer) obj2).intValue();
        SmartCardComposables.render(this.model, session, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
