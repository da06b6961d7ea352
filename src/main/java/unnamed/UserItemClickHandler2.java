package unnamed;

import com.zalnovik.learning.models.lxp.common.UserItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Each invocation renders UserListUi.UserNameLabel for the captured item.
 */
public final class UserItemClickHandler2 implements Function2 {
    public final UserItemUiModel item;

    public UserItemClickHandler2(UserItemUiModel item, int position) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        y00 c = (y00) composer;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        UserListUi.UserNameLabel(this.item, c, flags);
        return Unit.INSTANCE;
    }
}
