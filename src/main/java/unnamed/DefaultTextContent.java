/*
 * Callback that draws a back-arrow button labelled with the captured title.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultTextContent implements Function2 {
    public final String title;

    public DefaultTextContent(String str) {
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession mutableSession = (MutableSession) obj;
        // When the low two bits of the flags equal 2 and the session is active, the button is
        // skipped and the session is invalidated. For example, flags 6 skip the button and flags 3
        // draw it.
        if ((((Number) obj2).intValue() & 3) != 2 || !mutableSession.isActive()) {
            ButtonComponents.Button(AutoMirroredIcons.autoMirroredArrowBack(), this.title, null, 0L, mutableSession, 0, 12);
        } else {
            mutableSession.invalidate();
        }
        return Unit.INSTANCE;
    }
}
