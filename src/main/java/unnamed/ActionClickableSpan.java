/*
 * A text span that, when clicked, passes its ViewEvent to whatever trigger callback the event
 * returns at that moment.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {
    public final ViewEvent target;

    public ActionClickableSpan(ViewEvent event) {
        this.target = event;
    }

    @Override
    public final void onClick(View view) {
        ViewEvent event = this.target;
        CallbackTrigger triggerCallback = event.getTrigger();
        // With no trigger attached, the click does nothing.
        if (triggerCallback != null) {
            triggerCallback.onTrigger(event);
        }
    }
}
