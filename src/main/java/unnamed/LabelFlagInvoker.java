/*
 * Calls PollUiKt.QuestionHeader with the captured label and flag, taking the Composer from the
 * first argument. The second argument is cast to Integer but not used. The flags passed are always
 * updateChangedFlags(1), whatever the caller supplied.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelFlagInvoker implements Function2 {
    public final String label;
    public final boolean flag;

    public LabelFlagInvoker(int i, String label, boolean flag) {
        this.label = label;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PollUiKt.QuestionHeader(this.label, this.flag, (Composer) sessionObject, flags);
        return Unit.INSTANCE;
    }
}
