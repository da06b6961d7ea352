/*
 * Moves the position forward by 10000 ms, clamped to the value held in playbackStateFlow, then
 * seeks the player if one is set. It always reports true to onSeekChanged, even when nothing
 * moved.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerSeekForward implements Function0 {
    public final VideoPlayerViewModel $playerState;
    public final Function1 $onSeekChanged;

    public PlayerSeekForward(VideoPlayerViewModel playerState, Function1 onSeekChanged) {
        super();
        $playerState = playerState;
        $onSeekChanged = onSeekChanged;
    }
    @Override
    public final Object invoke() {
        final VideoPlayerViewModel playerState = $playerState;
        // The position moves only while it is below that limit. With a limit of 60000, a position
        // of 55000 is less than 10000 short and snaps to 60000, while 20000 advances to 30000.
        if (((Number)playerState.position.getValue()).longValue() < ((Number)playerState.playbackStateFlow.getValue()).intValue()) {
            if (((Number)playerState.playbackStateFlow.getValue()).longValue() - ((Number)playerState.position.getValue()).longValue() < 10000L) {
                playerState.position.setValue((long)((Number)playerState.playbackStateFlow.getValue()).intValue());
            } else {
                playerState.position.setValue(Long.valueOf((long)(((Number)playerState.position.getValue()).longValue() + 10000L)));
            }
            PlaybackController player = (ExoPlayer)playerState.player.getValue();
            if (player != null) {
                player.seekTo(((Number)playerState.position.getValue()).longValue());
            }
        }
        $onSeekChanged.invoke(true);
        return Unit.INSTANCE;
    }
}
