/*
 * Handler over commands and results whose handle method may throw WrappedException3.
 */
package unnamed;

public interface CommandHandler2 extends Handler<Command, Result, WrappedException3> {
    interface Defaults {
        Holder.Default EMPTY = new Holder.Default();
    }
    void handle(Command command) throws WrappedException3;
}
