/*
 * When invoked with a composer session, draws an IconButton with the auto-mirrored back-arrow icon
 * and routeName, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda15 implements Function2 {
    public final String routeName;

    public ComposeContentLambda15(String route) {
        routeName = route;
    }

    @Override
    final public Object invoke(Object composer, Object changed) {
        MutableSession session = (MutableSession)composer;

        int changedFlags = ((Number)changed).intValue();

        // The low two bits of changed decide the path: 2 with an active session calls invalidate
        // and emits no button. For example, changed 6 gives 2 and skips the button, while changed
        // 1 gives 1 and draws it.
        if ((changedFlags & 3) == 2 && session.isActive()) {
            session.invalidate();
        } else {
            ButtonComponents.IconButton(
                    AutoMirroredIcons.autoMirroredArrowBack(),
                    routeName,
                    null,
                    0L,
                    session,
                    0,
                    0xC);
        }

        return Unit.INSTANCE;
    }
}
