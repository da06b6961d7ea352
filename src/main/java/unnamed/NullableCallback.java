/*
 * Defers delivery of a course action. When invoked, it passes the stored action to the callback
 * only if the action is non-null, and it returns Unit in both cases.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullableCallback implements Function0 {
    public final CourseAction action;
    public final Function1 callback;

    public NullableCallback(CourseAction courseAction, Function1 callback) {
        this.action = courseAction;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if (this.action != null) {
            this.callback.invoke(this.action);
        }
        return Unit.INSTANCE;
    }
}
