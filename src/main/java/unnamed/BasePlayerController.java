/*
 * Implements the PlayerEvents transport calls (play, pause, seeking, next and previous, clearing
 * the playlist) on top of androidx.media3.exoplayer.e, which each method reaches by casting this,
 * so an instance of any other type fails with ClassCastException. Navigation reads the timeline
 * from N() and the current index from F(), picks a target index, and routes every jump through the
 * abstract seekToInternal. The three isCurrentMediaItem checks and getContentDuration share the
 * window field as scratch storage. Reads of the player's fields are usually preceded by a call to
 * I0().
 */
package unnamed;

import java.util.ArrayList;

/** Abstract base implementation for {@link PlayerEvents}. */
public abstract class BasePlayerController implements PlayerEvents {
  /**
   * Scratch window that getWindow fills; each check overwrites it, so it only reflects the latest
   * query.
   */
  public final PlaybackTimeline.WindowInfo window = new PlaybackTimeline.WindowInfo();
  @Override
  public final boolean isPlaying() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    // Playing needs all three conditions at once: z() equal to 3, i() true and L() equal to 0.
    if(player.z() == 3 && player.i() && player.L() == 0) {
      return true;
    }
    return false;
  }

  @Override
  public final void play() {
    ((androidx.media3.exoplayer.e)this).w(true);
  }

  @Override
  public final boolean isCommandAvailable(int command) {
    // The result is bit number command of N.flags.bits, read after I0() runs.
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    player.I0();
    return player.N.flags.bits.get(command);
  }

  @Override
  public final void setMediaItem(Video video) {
    // The Video is converted by ResultUtils.toMediaSource, and the result is passed through m0
    // before A0 receives it together with true.
    ItemList items = ResultUtils.toMediaSource(video);
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    player.I0();
    player.A0(player.m0(items), true);
  }

  @Override
  public final void seekToNext() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    // With an empty timeline or with f() true, nothing moves and only verifyApplicationThread
    // runs.
    if(!player.N().isEmpty() && !player.f()) {
      if(this.hasNextMediaItem()) {
        PlaybackTimeline timeline = player.N();
        int index;
        if(timeline.isEmpty()) {
          index = -1;
        }
        else {
          int current = player.F();
          player.I0();
          int repeatMode = player.F;
          // A repeat mode of 1 is passed to nextWindowIndex as 0, while the shuffle value G is
          // passed unchanged.
          if(repeatMode == 1) {
            repeatMode = 0;
          }
          player.I0();
          index = timeline.nextWindowIndex(current, player.G, repeatMode);
        }
        if(index == -1) {
          this.verifyApplicationThread();
        }
        else if(index == player.F()) {
          this.seekToInternal(player.F(), -9223372036854775807L, true);
        }
        else {
          this.seekToInternal(index, -9223372036854775807L, false);
        }
      }
      else if(this.isCurrentMediaItemLive() && this.isCurrentMediaItemDynamic()) {
        this.seekToInternal(player.F(), -9223372036854775807L, false);
      }
      else {
        this.verifyApplicationThread();
      }
      return;
    }
    this.verifyApplicationThread();
  }

  @Override
  public final void seekForward() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    player.I0();
    // Forward jumps use command 12 and add the player's v as the offset.
    this.seekToOffset(12, player.v);
  }

  @Override
  public final void seekBack() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    player.I0();
    // Back jumps negate u. For example, at 4000 ms with u equal to 10000 the target is -6000,
    // which seekToOffset raises to 0.
    this.seekToOffset(11, -player.u);
  }

  /**
   * Removes every holder from player.o and rebuilds the player state. An empty list leaves
   * everything untouched.
   */
  public final void clearMediaItems() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    player.I0();
    ArrayList holders = player.o;
    int size = holders.size();
    // count always equals size, because a list size never exceeds Integer.MAX_VALUE.
    int count = Math.min(0x7FFFFFFF,size);
    if(size > 0 && count != 0) {
      ViewState oldState = player.g0;
      // The window index and content position are captured from the old state before any removal,
      // because t0 needs them to map the position onto the new timeline.
      int windowIndex = player.s0(oldState);
      long contentPosition = player.o0(oldState);
      int sizeBefore = holders.size();
      ++player.H;
      // Removal runs from the last index down, so each remove(i) takes the current tail. With 3
      // holders it removes 2, then 1, then 0.
      for(int i = count - 1; i >= 0; --i) {
        holders.remove(i);
      }

      // The shuffle order drops the same count so that it matches the emptied holder list
      // PlaylistTimeline is built from.
      player.L = player.L.cloneAndRemove(count);
      PlaylistTimeline newTimeline = new PlaylistTimeline(holders, player.L);
      ViewState newState = player.v0(oldState, newTimeline, player.t0(oldState.timeline, newTimeline, windowIndex, contentPosition));
      // Example: with 3 holders and an old window index of 1, all 3 are removed and the new
      // timeline has 0 windows. Since 1 >= 0, a playback state other than 1 or 4 is replaced by 4.
      int playbackState = newState.playbackState;
      // Everything was removed while playing: move to the ended state.
      ViewState finalState = playbackState != 1 && playbackState != 4 && count > 0 && count == sizeBefore && windowIndex >= newState.timeline.getWindowCount() ? newState.copyWithPlaybackState(4) : newState;
      ItemShuffleOrder shuffleOrder = player.L;
      // Message 20 carries 0 and count as its arguments and the new shuffle order as its object.
      player.k.handler.obtainMessage(20, 0, count, shuffleOrder).sendToTarget();
      // g0 still holds the old state here, so the period uid comparison tells G0 whether the
      // current period changed.
      player.G0(finalState, 0, !finalState.periodId.periodUid.equals(player.g0.periodId.periodUid), 4, player.r0(finalState), -1, false);
    }
  }

  @Override
  public final void pause() {
    ((androidx.media3.exoplayer.e)this).w(false);
  }

  /**
   * Computes the same next index as seekToNext, with repeat mode 1 passed as 0, and reports
   * whether it differs from -1. An empty timeline gives false.
   */
  public final boolean hasNextMediaItem() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    PlaybackTimeline timeline = player.N();
    int index = -1;
    if(timeline.isEmpty()) {
      index = -1;
    }
    else {
      int current = player.F();
      player.I0();
      int repeatMode = player.F;
      if(repeatMode == 1) {
        repeatMode = 0;
      }
      player.I0();
      index = timeline.nextWindowIndex(current, player.G, repeatMode);
    }
    if(index != -1) {
      return true;
    }
    return false;
  }

  /**
   * Mirrors hasNextMediaItem, using previousWindowIndex instead.
   */
  public final boolean hasPreviousMediaItem() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    PlaybackTimeline timeline = player.N();
    int index = -1;
    if(timeline.isEmpty()) {
      index = -1;
    }
    else {
      int current = player.F();
      player.I0();
      int repeatMode = player.F;
      if(repeatMode == 1) {
        repeatMode = 0;
      }
      player.I0();
      index = timeline.previousWindowIndex(current, player.G, repeatMode);
    }
    if(index != -1) {
      return true;
    }
    return false;
  }

  /**
   * Only calls I0(). The seek methods use it as their branch for not moving.
   */
  public final void verifyApplicationThread() {
      ((androidx.media3.exoplayer.e)this).I0();
  }

  /**
   * Reads isDynamic from the current window into the shared window field, and gives false for an
   * empty timeline.
   */
  public final boolean isCurrentMediaItemDynamic() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    PlaybackTimeline timeline = player.N();
    if(timeline.isEmpty() || !timeline.getWindow(player.F(), this.window, 0L).isDynamic) {
      return false;
    }
    return true;
  }

  /**
   * Follows the same pattern as isCurrentMediaItemDynamic, testing isLive() instead.
   */
  public final boolean isCurrentMediaItemLive() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    PlaybackTimeline timeline = player.N();
    if(timeline.isEmpty() || !timeline.getWindow(player.F(), this.window, 0L).isLive()) {
      return false;
    }
    return true;
  }

  /**
   * Follows the same pattern, testing isSeekable of the current window.
   */
  public final boolean isCurrentMediaItemSeekable() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    PlaybackTimeline timeline = player.N();
    if(timeline.isEmpty() || !timeline.getWindow(player.F(), this.window, 0L).isSeekable) {
      return false;
    }
    return true;
  }

  @Override
  public final void seekToMediaItem(int mediaItemIndex, long positionMs) {
    this.seekToInternal(mediaItemIndex, positionMs, false);
  }

  /**
   * Every navigation method here ends in this call. isRepeatingCurrentItem is true only when the
   * chosen next or previous index equals the current one.
   */
  public abstract void seekToInternal(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem);

  /**
   * Seeks to positionMs within the current item F() and never changes the item index.
   */
  public final void seekToWindow(int command, long positionMs) {
    this.seekToInternal(((androidx.media3.exoplayer.e)this).F(), positionMs, false);
  }

  public final void seekToOffset(int command, long offsetMs) {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    // Example: a position of 58000 plus an offset of 15000, with a duration of 60000, gives 60000.
    // A negative sum is raised to 0 at the seekToWindow call.
    long target = player.X() + offsetMs;
    long duration = player.e();
    // The clamp to the duration is skipped when e() returns the -9223372036854775807L marker.
    if(duration != -9223372036854775807L) {
      target = Math.min(target, duration);
    }

    this.seekToWindow(command, Math.max(target, 0L));
  }

  @Override
  public final long getContentDuration() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    PlaybackTimeline timeline = player.N();
    if(timeline.isEmpty()) {
      return -9223372036854775807L;
    }
    // The window's durationUs is converted to milliseconds by BinarySearch.usToMs.
    return BinarySearch.usToMs(timeline.getWindow(player.F(), this.window, 0L).durationUs);
  }

  @Override
  public final void seekToDefaultPosition() {
    this.seekToInternal(((androidx.media3.exoplayer.e)this).F(), -9223372036854775807L, false);
  }

  @Override
  public final void seekToPosition(long positionMs) {
    this.seekToWindow(5, positionMs);
  }

  @Override
  public final void seekToPrevious() {
    androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
    if(!player.N().isEmpty() && !player.f()) {
      boolean hasPrevious = this.hasPreviousMediaItem();
      // A live item that cannot be sought within goes straight to the previous item when there is
      // one; otherwise nothing moves.
      if(this.isCurrentMediaItemLive() && !this.isCurrentMediaItemSeekable()) {
        if(hasPrevious) {
          PlaybackTimeline timeline = player.N();
          int index = -1;
          if(timeline.isEmpty()) {
            index = -1;
          }
          else {
            int current = player.F();
            player.I0();
            int repeatMode = player.F;
            if(repeatMode == 1) {
              repeatMode = 0;
            }

            player.I0();
            index = timeline.previousWindowIndex(current, player.G, repeatMode);
          }

          if(((long)index) == -1) {
            this.verifyApplicationThread();
          }
          else if(((long)index) == ((long)player.F())) {
            this.seekToInternal(player.F(), -9223372036854775807L, true);
          }
          else {
            this.seekToInternal(index, -9223372036854775807L, false);
          }

          return;
        }
        this.verifyApplicationThread();
      }
      else if(hasPrevious) {
        long position = player.X();
        player.I0();
        // Example: with w equal to 3000, a position of 2000 moves to the previous item, while a
        // position of 5000 restarts the current item at 0.
        if(position <= player.w) {
          PlaybackTimeline timeline = player.N();
          int index = -1;
          if(timeline.isEmpty()) {
            index = -1;
          }
          else {
            int current = player.F();
            player.I0();
            int repeatMode = player.F;
            if(repeatMode == 1) {
              repeatMode = 0;
            }

            player.I0();
            index = timeline.previousWindowIndex(current, player.G, repeatMode);
          }

          if(((long)index) == -1) {
            this.verifyApplicationThread();
          }
          else if(((long)index) == ((long)player.F())) {
            this.seekToInternal(player.F(), -9223372036854775807L, true);
          }
          else {
            this.seekToInternal(index, -9223372036854775807L, false);
          }

          return;
        }
        // Past the w threshold, or when there is no previous item, the current item restarts at 0
        // with command 7.
        this.seekToWindow(7, 0L);
      }
      else {
        this.seekToWindow(7, 0L);
      }

      return;
    }
    this.verifyApplicationThread();
  }

  @Override
  public final void setPlaybackSpeed(float speed) {
      androidx.media3.exoplayer.e player = (androidx.media3.exoplayer.e)this;
      // The pitch from h() is kept, and only the speed is replaced before d() applies the new
      // rate.
      PlaybackRate current = player.h();
      player.d(new PlaybackRate(speed, current.pitch));
  }
}
