package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SmartCardContentLambda implements Function2 {
    public final SmartCardModel smartCardModel;
    public final Function1 onClick;
    public final int flags;

    public SmartCardContentLambda(SmartCardModel smartCardModel, Function1 onClick, int flags) {
        this.smartCardModel = smartCardModel;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        int changedInstance = flags | 1;
        SmartCardComposables.SmartCardItem(smartCardModel, onClick, (Composer) p1, ChangedFlags.interleaveBits(changedInstance));
        return Unit.INSTANCE;
    }
}
