package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.zalnovik.learning.models.lxp.common.UserItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserItemBinder implements Function2 {
                public final UserItemUiModel userItem;

                public UserItemBinder(UserItemUiModel userItemUiModel, int i) {
                    this.userItem = userItemUiModel;
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int it = RecomposeScopeImplKt.updateChangedFlags(1);
                    UserListUiKt.UserProfileRow(this.userItem, composer, it);
                    return Unit.INSTANCE;
                }
            }
