package unnamed;

import com.zalnovik.learning.models.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Two-argument function that renders the user selection list from the captured items, user and
 * selection callback each time it is invoked, then returns Unit.
 */
public final class UserSelectionInvoker implements Function2 {
    public final List items;
    public final User user;
    public final Function1 onUserSelected;

    public UserSelectionInvoker(List list, User user, Function1 function1, int i) {
        this.items = list;
        this.user = user;
        this.onUserSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MutableSession, or the cast throws ClassCastException.
        MutableSession mutableSession = (MutableSession) obj;
        // The flags are recomputed from 1 on every call rather than taken from the arguments.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        UserSelectionList.render(this.items, this.user, this.onUserSelected, mutableSession, flags);
        return Unit.INSTANCE;
    }
}
