/*
 * No-argument callback that binds a click handler to one SmartCardModel.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SmartCardCallback implements Function0 {
    public final Function1 $onClick;
    public final SmartCardModel $this_SmartCard;

    public SmartCardCallback(Function1 onClick, SmartCardModel smartCardModel) {
        this.$onClick = onClick;
        this.$this_SmartCard = smartCardModel;
    }

    @Override
    public final Object invoke() {
        // Forwards the captured model to onClick and returns Unit, discarding whatever the handler
        // returns.
        this.$onClick.invoke(this.$this_SmartCard);
        return Unit.INSTANCE;
    }
}
