/*
 * Callback interface that receives a SessionDetails through onUpdate.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(SessionDetails details);
}
