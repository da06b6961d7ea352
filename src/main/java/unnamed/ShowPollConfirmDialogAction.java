/*
 * Sets the shared flag to true when invoked, so composables that read this state see the change;
 * it never sets the flag back to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPollConfirmDialogAction implements Function0
{
    public final MutableState flag;
    
    public ShowPollConfirmDialogAction(final MutableState flag) {
        this.flag = flag;
    }
    
    @Override
    public final Object invoke() {
        this.flag.setValue((Object)true);
        return Unit.INSTANCE;
    }
}
