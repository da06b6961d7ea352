/*
 * Captures the arguments of one showFeedList call for a single user, so Compose can run that call
 * again by invoking this object with a composer.
 */
package unnamed;

import com.zalnovik.learning.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UserRowRenderer implements Function2 {
    public final User $user;
    public final Function1<User, Unit> $onItemClick;
    public final LazyListState $viewState;

    public UserRowRenderer(LazyListState viewState, Function1 onItemClick, User user, int changed) {
        super();
        $viewState = viewState;
        $onItemClick = onItemClick;
        $user = user;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        // Each replay passes the fixed mask 9 through updateChangedFlags, and the second invoke
        // argument is not read.
        final int $changed = 9;
        SearchScreens.showFeedList($viewState, $onItemClick, $user, (MutableSession)object, RecomposeScopeImplKt.updateChangedFlags($changed));
        return Unit.INSTANCE;
    }
}
