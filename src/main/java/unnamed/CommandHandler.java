/*
 * Base for handlers that build commands by name and reject the rest.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CommandHandler {
    public final ArrayList commands;

    public CommandHandler() {
        super();
        ArrayList arrayList = new ArrayList();
        this.commands = arrayList;
    }

    public abstract BindingContext createCommand(String string, Result2 result2, ArrayList arrayList);

    /**
     * Always throws: UnsupportedOperationException when commands holds the name's CommandName,
     * otherwise IllegalArgumentException; commands starts empty, so only entries added later lead
     * to the first case.
     */
    public final void rejectCommand(String string) {
        if (this.commands.contains(CommandName.fromName(string))) {
            UnsupportedOperationException obj6 = new UnsupportedOperationException(TextJoiner.join("Command not implemented: ", string));
            throw obj6;
        }
        throw new IllegalArgumentException("Command not supported");
    }
}
