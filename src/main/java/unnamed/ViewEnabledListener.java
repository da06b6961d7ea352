/*
 * Callback that applies one enabled flag to a view holder's card, icon and title at once, keeping
 * the three in step, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewEnabledListener implements Function1 {
    public final ItemViewHolder owner;

    public ViewEnabledListener(ItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object enabledArg) {
        Boolean isEnabled = (Boolean) enabledArg;
        ItemViewHolder owner = this.owner;
        owner.card.setEnabled(isEnabled);
        owner.icon.setEnabled(isEnabled);
        owner.titleView.setEnabled(isEnabled);
        return Unit.INSTANCE;
    }
}
