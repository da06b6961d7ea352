/*
 * Lets an implementer hand out the ActivityResultRegistry it owns to whoever asks for it.
 */
package unnamed;

public interface ActivityResultOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
