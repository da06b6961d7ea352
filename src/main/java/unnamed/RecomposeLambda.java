/*
 * Function2 captured for recomposing the quiz screen. It stores every argument of
 * QuizComposables.QuizScreen and, when Compose invokes it with a Composer, calls QuizScreen again
 * with the same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeLambda implements Function2 {
    public final LxpQuizCardViewModel viewModel;
    public final PaddingValues paddingValues;
    public final boolean enabled;
    public final Function1 onAnswer;
    public final Function0 onBack;
    public final SingleFlightLock lock;
    public final int changedFlags;

    public RecomposeLambda(LxpQuizCardViewModel viewModel, PaddingValues paddingValues, boolean enabled, Function1 onAnswer, Function0 onBack, SingleFlightLock lock, int changedFlags) {
        this.viewModel = viewModel;
        this.paddingValues = paddingValues;
        this.enabled = enabled;
        this.onAnswer = onAnswer;
        this.onBack = onBack;
        this.lock = lock;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before the update, so stored flags of 6 become 7 before
        // updateChangedFlags runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onBack = this.onBack;
        SingleFlightLock singleFlightLock = this.lock;
        QuizComposables.QuizScreen(this.viewModel, this.paddingValues, this.enabled, this.onAnswer, onBack, singleFlightLock, composer, flags);
        return Unit.INSTANCE;
    }
}
