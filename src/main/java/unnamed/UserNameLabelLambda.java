package unnamed;
import androidx.compose.runtime.Composer;

import com.zalnovik.learning.models.lxp.common.UserItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A composable lambda that renders UserListUiKt.UserNameLabel for the stored item, using the given
 * Composer and changed flags computed from 1, and returns Unit.
 */
public final class UserNameLabelLambda implements Function2 {
    public final UserItemUiModel item;

    public UserNameLabelLambda(UserItemUiModel item, int position) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        UserListUiKt.UserNameLabel(this.item, c, flags);
        return Unit.INSTANCE;
    }
}
