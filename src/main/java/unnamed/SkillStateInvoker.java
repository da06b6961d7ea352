/*
 * Compose restart callback that holds a skill, a repository and a view model. Each invocation
 * calls ExcludedSkillCard again with them and the given composer, passes updateChangedFlags(1) as
 * the changed flags, and returns Unit. The incoming changed argument and the constructor's int
 * parameter are not used.
 */
package unnamed;

import com.zalnovik.learning.models.skills.SkillGQL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-invokes the excluded skill card composable with the captured arguments.
 */
public final class SkillStateInvoker implements Function2 {
    public final SkillGQL skill;
    public final SkillRepository stateHolder;
    public final SkillsDashboardViewModel callback;

    public SkillStateInvoker(SkillGQL skill, SkillRepository stateHolder,
                                SkillsDashboardViewModel callback, int ignored) {
        this.skill = skill;
        this.stateHolder = stateHolder;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SkillsComposables2.ExcludedSkillCard(skill, stateHolder, callback,
                (MutableSession) composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
