/*
 * Composable content lambda: each invocation renders the skill rating content through
 * SkillRatingComposables.showRatingContent with the captured view model, navigation helper and
 * fragment arguments, using the composer it receives as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RenderLambda implements Function2 {

    public final SkillsDashboardViewModel viewModel;
    public final SelectionNavigationHelper navHelper;
    public final RateSkillFragmentArgs args;

    public RenderLambda(SkillsDashboardViewModel viewModel, SelectionNavigationHelper navHelper, RateSkillFragmentArgs args, int flags) {
        this.viewModel = viewModel;
        this.navHelper = navHelper;
        this.args = args;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        MutableSession $composer2 = (MutableSession) composer;
        // The changed mask always comes from the constant 1, not from the integer argument
        // supplied with the composer.
        SkillRatingComposables.showRatingContent(this.viewModel, navHelper, args, $composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
