/*
 * A Function3 that captures a value, a BufferedChannel and a select instance. When invoked with a
 * cause, an element and a coroutine context, it hands all six to BufferedChannel.a and returns
 * that call's result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectClause implements Function3 {
    public final Object value;
    public final BufferedChannel channel;
    public final SelectInstance select;

    public SelectClause(BufferedChannel channel, SelectInstance select, Object value) {
        this.value = value;
        this.channel = channel;
        this.select = select;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object causeArg, Object element, Object contextArg) {
        // The casts throw ClassCastException if the arguments are of other types.
        Throwable cause = (Throwable)causeArg;
        return BufferedChannel.a(this.value, this.channel, this.select, cause, element, (CoroutineContext)contextArg);
    }
}
