/*
 * Runs as a no-argument callback; connectivity is checked on every invocation, not once at
 * construction, and the only effects are a navigator call or a write to the shared MutableState.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.zalnovik.learning.models.skills.SkillType;
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the skill as a developing skill when the network is available, otherwise sets the state to true. */
public final class DevelopingSkillAction implements Function0 {
    public final UserSkillToDevelopGQL query;
    public final Context context;
    public final SkillRepository handler;
    /**
     * Owned by the caller; this action only ever writes true into it and never resets it to false.
     */
    public final MutableState loadingState;

    public DevelopingSkillAction(Context context, SkillRepository handler, UserSkillToDevelopGQL query, MutableState loadingState) {
        this.context = context;
        this.handler = handler;
        this.query = query;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        if (ContextUtilsKt.isNetworkAvailable(this.context)) {
            // The navigator is read from the repository on each call rather than stored in this
            // action.
            SkillDetailsNavigator navigator = this.handler.navigator;
            SkillType type = SkillType.DEVELOPING;
            navigator.invoke(this.query, type);
        } else {
            MutableState mutableState3 = this.loadingState;
            Boolean isTrue = true;
            mutableState3.setValue(isTrue);
        }
        return Unit.INSTANCE;
    }
}
