/*
 * A composable content lambda that draws the developing-skills section using a captured view
 * model, navigator and padding.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {

    public final SkillsViewModel viewModel;
    public final AppNavigator navigator;
    public final PaddingValues padding;

    public ContentLambda3(SkillsViewModel viewModel, AppNavigator appNavigator, PaddingValues paddingValues) {
        this.viewModel = viewModel;
        this.navigator = appNavigator;
        this.padding = paddingValues;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerSurroundingGroup = (Composer) obj;
        // When the low two bits of the flags are 2 and the composer reports active, it calls
        // invalidate and draws nothing. Every other combination draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composerSurroundingGroup.isActive()) {
            composerSurroundingGroup.invalidate();
        } else {
            // Passes null as the first argument and 0 as the flags, whatever flags this lambda
            // received.
            ContentScreen.showDevelopingSkills(null, viewModel, navigator, padding, composerSurroundingGroup, 0);
        }
        return Unit.INSTANCE;
    }
}
