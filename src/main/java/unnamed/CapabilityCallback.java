/*
 * A one-argument callback that, when called with true, opens a description view for a skill
 * through the presenter's routeGroupOne launcher. It passes the skill's description, a localized
 * title and false; false does nothing, and every call returns Unit.
 */
package unnamed;

import com.zalnovik.learning.models.skills.SkillGQL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CapabilityCallback implements Function1 {
    public final NavHolder presenter;
    public final SkillGQL skill;
    public final SkillsDashboardViewModel strings;

    public CapabilityCallback(final NavHolder presenter, final SkillGQL skill, final SkillsDashboardViewModel strings) {
        this.presenter = presenter;
        this.skill = skill;
        this.strings = strings;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument is unboxed as a Boolean, so null throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        if ((Boolean) o) {
            final WebViewLauncher routeGroupOne = this.presenter.routeGroupOne;
            final SkillGQL skill = this.skill;
            String description;
            // A missing skill and a skill without a description both send the same fallback text
            // instead of null.
            if (skill == null || (description = skill.getDescription()) == null) {
                description = "";
            }
            routeGroupOne.invoke(description, this.strings.getLocalizedString("PERF.RCL2.CapabilityDetails.Description"), Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
