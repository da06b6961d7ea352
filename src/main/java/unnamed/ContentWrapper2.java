/*
 * A two-argument lambda that takes a session and an int of flags, and either calls invalidate on
 * the session or draws DevelopingSkillsSection with the stored view model and repository.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper2 implements Function2 {
    public final SkillsDashboardViewModel content;
    public final SkillRepository modifier;

    public ContentWrapper2(SkillsDashboardViewModel skillsDashboardViewModel, SkillRepository skillRepository) {
        this.content = skillsDashboardViewModel;
        this.modifier = skillRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        // Invalidate runs only when the low two bits of the flags are exactly 2 and the session is
        // active. Any other case, for example flags 0 or 3, draws the section with a changed value
        // of 0.
        if ((((Number) obj2).intValue() & 3) == 2 && session.isActive()) {
            session.invalidate();
        } else {
            SkillsScreensKt.DevelopingSkillsSection(this.content, this.modifier, session, 0);
        }
        return Unit.INSTANCE;
    }
}
