/*
 * A no-argument action whose kind, fixed at construction, selects how the target is used. Kind 0
 * calls updateSession(false) on a BaseSessionActivity, 1 sends LAUNCH to a callback that may be
 * null, and 2 runs a holder's onClick. Any other kind returns the first goal preference entry.
 */
package unnamed;

import com.zalnovik.learning.BaseSessionActivity;
import com.zalnovik.learning.models.goals.GoalPreferenceResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target must have the type that the kind expects, or its cast throws
        // ClassCastException.
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                int flags = BaseSessionActivity.flags;
                ((BaseSessionActivity) obj).updateSession(false);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function1 = (Function1) obj;
                if (function1 != null) {
                    function1.invoke(CourseAction.LAUNCH);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((ActionHolder) obj).onClick.invoke();
                return Unit.INSTANCE;
            }
            default: {
                GoalPreferenceResponse response = ((GoalPreferencesViewModel) obj).getUiState().goalPreference;
                if (response != null) {
                    List<GoalPreferenceResponse.Data> list = response.getList();
                    // Returns null when there is no goal preference or its list is null. An empty
                    // list makes get(0) throw IndexOutOfBoundsException.
                    if (list != null) {
                        return (GoalPreferenceResponse.Data) list.get(0);
                    }
                }
                return null;
            }
        }
    }
}
