/*
 * Renders a text button for a check-in action when the text is non-empty. invoke gets a
 * MutableSession and a flags int. It either skips to the end of the group, or builds or reuses a
 * click lambda that wraps both callbacks and is stored in the session.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckInActionContent implements Function2 {
    public final String text;
    public final Function1<String, Unit> onPrimaryClick;
    public final Function1<String, Unit> onSecondaryClick;

    public CheckInActionContent(String text, Function1<? super String, Unit> onPrimaryClick, Function1<? super String, Unit> onSecondaryClick) {
        this.text = text;
        this.onPrimaryClick = (Function1<String, Unit>) onPrimaryClick;
        this.onSecondaryClick = (Function1<String, Unit>) onSecondaryClick;
    }

    @Override
    public final Object invoke(Object session, Object flags) {
        MutableSession mutableSession = (MutableSession) session;
        // The group is skipped only when flags & 3 equals 2 and the session is active. For
        // example, flags 6 gives 2 and can skip, while flags 7 gives 3 and renders. Empty text
        // renders nothing, but Unit is still returned.
        if ((((Number) flags).intValue() & 3) == 2 && mutableSession.isActive()) {
            mutableSession.skipToEnd();
        } else if (this.text.length() > 0) {
            mutableSession.setIndex(-2077799496);
            Function1<String, Unit> primaryClick = this.onPrimaryClick;
            boolean changed = mutableSession.contains(primaryClick);
            Function1<String, Unit> secondaryClick = this.onSecondaryClick;
            boolean anyChanged = changed | mutableSession.contains(secondaryClick);
            Object current = mutableSession.getCurrent();
            // A new ChannelRowFollowLambda is built only when either contains check returns true
            // or the stored slot is EMPTY. Otherwise the stored lambda is reused.
            if (anyChanged || current == MutableSession.EmptyHolder.EMPTY) {
                current = new ChannelRowFollowLambda(primaryClick, secondaryClick, 1);
                mutableSession.setValue(current);
            }
            Function0 onClick = (Function0) current;
            mutableSession.reset();
            ComposeButtonUtils.TextButton(onClick, null, false, null, null, ComposableSingletons.clearSearchIcon, mutableSession, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
