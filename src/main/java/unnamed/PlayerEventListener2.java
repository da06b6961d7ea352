/*
 * Callback that, on a buffer settings change, drops pending messages with code 2 from the player's
 * handler and then queues an empty message with code 22.
 */
package unnamed;

public final class PlayerEventListener2 implements PlayerListeners.Callback {
    public final androidx.media3.exoplayer.k player;

    public PlayerEventListener2(androidx.media3.exoplayer.k player) {
        this.player = player;
    }

    @Override
    public final void onBufferSettingsChanged(PlayerListener eventTime, Timeline format) {
        androidx.media3.exoplayer.k player = this.player;
        MessageHandler build = player.e.u;
        build
                .removeMessages(2);
        build.sendEmptyMessage(22);
    }
}
