/*
 * Tells a player event listener that releasing the player timed out, by reporting a PlaybackError
 * that wraps a timeout exception.
 */
package unnamed;

public final class PlayerReleaseCallback implements FragmentResultOwner.CheckedChangeListener {
    @Override
    public void invoke(Object event) {
        PlayerEvents.ImagePickerSession listener = (PlayerEvents.ImagePickerSession) event;
        PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
        listener.onPlayerError(new PlaybackError(2, timeout, 1003));
    }
}
