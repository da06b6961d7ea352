/*
 * Composable lambda that draws one user row by passing the captured item to
 * UserListUiKt.UserProfileRow.
 */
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
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The changed flags are always derived from 1; the caller's int argument is
                    // only checked by the cast above.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    UserListUiKt.UserProfileRow(this.userItem, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            }
