/*
 * Returns the player's P field on each get call, read at call time rather than at construction.
 */
package unnamed;

public final class ExoPlayerProvider implements Provider3
{
    public final androidx.media3.exoplayer.g player;
    
    public ExoPlayerProvider(final androidx.media3.exoplayer.g player) {
        this.player = player;
    }
    
    @Override
    public final Object get() {
        return this.player.P;
    }
}
