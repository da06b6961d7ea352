/*
 * Kotlin no-argument callback whose behavior depends on kind. Kind 0 returns the local check-in
 * localization from a DashboardSharedWithMeViewModel's repository. Any other kind navigates from
 * the skills dashboard to the critical skills screen and returns Unit.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardAction implements Function0 {
    public final int kind;
    public final Object target;

    public DashboardAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must be the type that the kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((DashboardSharedWithMeViewModel) target).getRepository().getLocalCheckInsLocalization();
            default:
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_skillsDashBoardFragment_to_criticalSkillsFragment);
                ((SkillRepository) target).getNavController().navigate(action);
                return Unit.INSTANCE;

        }
    }
}
