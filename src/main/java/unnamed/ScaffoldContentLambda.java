/*
 * Compose content lambda that calls SkillResourceUi.renderRelatedLearning with the dashboard view
 * model, the skill details view model, the modifier and the NavigationHolder captured at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScaffoldContentLambda implements Function2 {
    public final androidx.compose.ui.d modifier;
    public final NavigationHolder callbacks;
    public final SkillsDashboardViewModel state;
    public final SkillDetailsViewModel viewModel;

    public ScaffoldContentLambda(SkillsDashboardViewModel skillsDashboardViewModel, SkillDetailsViewModel skillsViewModel, androidx.compose.ui.d modifier, NavigationHolder e, int i) {
        this.state = skillsDashboardViewModel;
        this.viewModel = skillsViewModel;
        this.modifier = modifier;
        this.callbacks = e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y00 composer = (y00) obj;
        ((Integer) obj2).getClass();
        // The incoming changed flags are only unboxed, so a null value throws; the render call
        // always receives updateChangedFlags(1) instead.
        int c = RecomposeScopeImplKt.updateChangedFlags(1);
        SkillResourceUi.renderRelatedLearning(this.state, this.viewModel, this.modifier, this.callbacks, composer, c);
        return Unit.INSTANCE;
    }
}
