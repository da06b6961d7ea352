package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Function2 that renders PollUi.QuestionHeader with the captured label and flag.
 */
public final class LabelFlagInvoker implements Function2 {
    public final String label;
    public final boolean flag;

    /**
     * The int argument is not kept.
     */
    public LabelFlagInvoker(int i, String str, boolean z) {
        this.label = str;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PollUiKt.QuestionHeader(this.label, this.flag, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
