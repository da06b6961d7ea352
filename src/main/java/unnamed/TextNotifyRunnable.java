/*
 * When run, delivers one captured string to the text handler reached through the owner's callback,
 * on whichever thread executes it.
 */
package unnamed;

public final class TextNotifyRunnable implements Runnable {
    public final TextEventBridge owner;
    public final String text;

    public TextNotifyRunnable(TextEventBridge owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        TextEventBridge owner = this.owner;
        int level = RuntimeFlags.level;
        owner.callback.this$0.textHandler.onText(this.text);
    }
}
