/*
 * Read-only session view: an enabled flag, a settings message and a snapshot.
 */
package unnamed;

public interface SessionState {
   boolean isEnabled();

   ProtoMessageLite getSettings();

   SessionSnapshot getSnapshot();
}
