/*
 * Composable lambda that renders SkillsDashboard.SkillsScreen with the modifier, view model,
 * repository and flag captured at construction. It passes the caller's composer straight through.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentLambda14 implements Function2 {
    public final androidx.compose.ui.d.a modifier;
    public final SkillsDashboardViewModel viewModel;
    public final SkillRepository repository;
    public final boolean enabled;

    public ContentLambda14(androidx.compose.ui.d.a modifier, SkillsDashboardViewModel skillsDashboardViewModel, SkillRepository skillRepository, boolean z, int i) {
        this.modifier = modifier;
        this.viewModel = skillsDashboardViewModel;
        this.repository = skillRepository;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's changed-flags argument is not used. The value from ChangedFlags.update(1)
        // is passed to SkillsScreen instead.
        int changedFlags = ChangedFlags.update(1);
        SkillsDashboard.SkillsScreen(this.modifier, this.viewModel, this.repository, this.enabled, composer, changedFlags);
        // Returns Unit because the Function2 contract needs an Object result.
        return Unit.INSTANCE;
    }
}
