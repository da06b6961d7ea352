/*
 * Re-runs QuizScreenComponentsKt.QuizResultsContent with the captured UI state, action callback,
 * padding and changed mask, taking the Composer from the first argument. The second argument is
 * cast to Integer and ignored.
 */
package unnamed;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RenderInvoker implements Function2 {
    public final LxpQuizPlayerUiState uiState;
    public final Function1 onAction;
    public final PaddingValues padding;
    public final int changed;

    public RenderInvoker(LxpQuizPlayerUiState lxpQuizPlayerUiState, Function1 onAction, PaddingValues contentPadding, int changed) {
        this.uiState = lxpQuizPlayerUiState;
        this.onAction = onAction;
        this.padding = contentPadding;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // ORs 1 into the captured mask before updateChangedFlags converts it; for example, a
        // captured 6 becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        QuizScreenComponentsKt.QuizResultsContent(this.uiState, this.onAction, this.padding, (Composer) composerArg, flags);
        return Unit.INSTANCE;
    }
}
