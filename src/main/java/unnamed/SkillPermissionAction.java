/*
 * Action that declares the captured skill through the repository's onDeclareSkill with
 * SkillType.DECLARED when the network is available; otherwise it only sets the loading state to
 * true. Returns Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.zalnovik.learning.models.skills.SkillGQL;
import com.zalnovik.learning.models.skills.SkillType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkillPermissionAction implements Function0 {
    public final Context context;

    public final SkillRepository navigator;

    public final MutableState loadingState;
    public final SkillGQL skill;

    public SkillPermissionAction(Context context, SkillRepository navigator, SkillGQL skill, MutableState loadingState) {
        this.context = context;
        this.navigator = navigator;
        this.skill = skill;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // The network is checked on each invocation, not at construction, so the same action can
        // take either branch over time.
        if (ContextUtilsKt.isNetworkAvailable(this.context)) {
            this.navigator.onDeclareSkill.invoke(this.skill, SkillType.DECLARED);
        } else {
            Boolean loading = Boolean.valueOf(true);
            this.loadingState.setValue(loading);
        }
        return Unit.INSTANCE;
    }
}
