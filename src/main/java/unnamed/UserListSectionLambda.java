/*
 * Recomposition callback that calls UserListUiKt.UserListSection again with the seven values
 * captured at construction and the composer supplied by Compose.
 */
package unnamed;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.zalnovik.learning.models.lxp.common.LXPUserListType;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserListSectionLambda implements Function2 {
    /**
     * Holds PaddingValues and is passed as the first argument of UserListSection.
     */
    public final PaddingValues viewModel;
    /**
     * Holds a UserListViewModel and is passed as the second argument.
     */
    public final UserListViewModel navigator;
    public final SmartCardModel smartCard;
    public final LXPUserListType userListType;
    public final boolean isEnabled;
    public final Function1 onAction;
    public final int flags;

    public UserListSectionLambda(PaddingValues viewModel,
                            UserListViewModel navigator,
                            SmartCardModel smartCard,
                            LXPUserListType userListType,
                            boolean isEnabled,
                            Function1 onAction,
                            int flags) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.smartCard = smartCard;
        this.userListType = userListType;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object keyObj) {
        // The second argument must be a non-null Integer, or the cast and unboxing throw; its
        // value is otherwise ignored.
        Composer myComposer = (Composer) composerObj;
        ((Integer) keyObj).intValue();
        // The low bit is set on the captured flags before updateChangedFlags adjusts them for the
        // call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        UserListUiKt.UserListSection(viewModel, navigator, smartCard, userListType, isEnabled, onAction, myComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
