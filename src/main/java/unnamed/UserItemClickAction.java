/*
 * No-argument callback that, when invoked, passes its stored UserItemUiModel to the click function
 * and returns Unit.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.common.UserItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserItemClickAction implements Function0 {
    public final Function1 onClick;
    public final UserItemUiModel item;

    /**
     * Both references are captured at creation, so invoke always reports the item this action was
     * built with.
     */
    public UserItemClickAction(Function1 onClick, UserItemUiModel item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
