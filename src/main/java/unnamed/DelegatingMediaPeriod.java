/*
 * Stands in for a media period that is created later. It records a callback and a start or pending
 * seek position. Once createPeriod obtains the real period from mediaSource, calls are forwarded
 * to that period. Callbacks from the real period are passed to the stored callback with this
 * wrapper as their source. prepare and createPeriod may arrive in either order, and whichever
 * comes second starts preparing the real period.
 */
package unnamed;

import java.io.IOException;

public final class DelegatingMediaPeriod implements WorkerProvider, WorkerProvider.Callback {

    public final MediaSource.MediaPeriodId id;
    public final long startPositionUs;
    public final Allocator allocator;
    /**
     * Has to be set before createPeriod, which calls it directly.
     */
    public MediaSource mediaSource;
    /**
     * Null until createPeriod runs. While it is null, isLoading and continueLoading report false
     * and maybeThrowPrepareError checks the source instead.
     */
    public WorkerProvider mediaPeriod;
    /**
     * Set by prepare; createPeriod prepares the real period only once this is non-null.
     */
    public WorkerProvider.Callback callback;
    public boolean prepared;
    /**
     * Seek position to use in place of the start position; -9223372036854775807L marks it as
     * unset.
     */
    public long pendingSeekUs;

    public DelegatingMediaPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        this.id = id;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        // Begins with no pending seek.
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loader) {
        // Reports with this wrapper rather than the inner period, so the outer callback sees the
        // object it prepared.
        WorkerProvider.Callback callback = this.callback;
        Util.castNonNull(callback);
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void onPrepared(WorkerProvider worker) {
        WorkerProvider.Callback callback = this.callback;
        Util.castNonNull(callback);
        callback.onPrepared(this);
    }

    @Override
    public final void prepare(WorkerProvider.Callback callback, long positionUs) {
        this.callback = callback;
        WorkerProvider mediaPeriod = this.mediaPeriod;
        // If the real period already exists, prepare it now; otherwise createPeriod prepares it
        // when it runs.
        if (mediaPeriod != null) {
            long pendingSeekUs = this.pendingSeekUs;
            if (pendingSeekUs == -9223372036854775807L) {
                pendingSeekUs = this.startPositionUs;
            }
            // Passing this as the callback routes the inner period's onPrepared and loading
            // requests back through this wrapper.
            mediaPeriod.prepare(this, pendingSeekUs);
        }
    }

    @Override
    public final boolean continueLoading(androidx.media3.exoplayer.i loadingInfo) {
        SequenceableLoader mediaPeriod = this.mediaPeriod;
        // Before createPeriod there is nothing to load, so this answers false.
        return mediaPeriod != null && mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public final long getBufferedPositionUs() {
        SequenceableLoader mediaPeriod = this.mediaPeriod;
        Util.castNonNull(mediaPeriod);
        return mediaPeriod.getBufferedPositionUs();
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        try {
            WorkerProvider mediaPeriod = this.mediaPeriod;
            if (mediaPeriod != null) {
                mediaPeriod.maybeThrowPrepareError();
            } else {
                MediaSource mediaSource = this.mediaSource;
                if (mediaSource != null) {
                    mediaSource.maybeThrowSourceInfoRefreshError();
                }
            }
        } catch (IOException e) {
            throw e;
        }
    }

    @Override
    public final long getNextLoadPositionUs() {
        SequenceableLoader mediaPeriod = this.mediaPeriod;
        Util.castNonNull(mediaPeriod);
        return mediaPeriod.getNextLoadPositionUs();
    }

    @Override
    public final WorkerRequest getTrackGroups() {
        WorkerProvider mediaPeriod = this.mediaPeriod;
        // Calls the real period directly, so createPeriod must have run before track groups are
        // read.
        Util.castNonNull(mediaPeriod);
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long adjustedPositionUs;
        WorkerProvider mediaPeriod;
        // Example: start 0 with pending 5000000 and positionUs 0 gives 5000000; positionUs 2000000
        // gives 2000000.
        long pendingSeekUs = this.pendingSeekUs;
        // A pending seek position only replaces the requested one when starting at the initial position.
        if (pendingSeekUs == -9223372036854775807L || positionUs != this.startPositionUs) {
            adjustedPositionUs = positionUs;
        } else {
            adjustedPositionUs = pendingSeekUs;
        }
        // Cleared on each call, so a pending seek affects at most one track selection.
        this.pendingSeekUs = -9223372036854775807L;
        mediaPeriod = this.mediaPeriod;
        Util.castNonNull(mediaPeriod);
        return mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, adjustedPositionUs);
    }

    @Override
    public final void discardBuffer(long positionUs, boolean toKeyframe) {
        WorkerProvider mediaPeriod = this.mediaPeriod;
        Util.castNonNull(mediaPeriod);
        // Like the other forwarding methods, this needs createPeriod to have run first.
        mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        WorkerProvider mediaPeriod = this.mediaPeriod;
        Util.castNonNull(mediaPeriod);
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    /**
     * Creates the real period at the pending seek position or, if that is unset, at the start
     * position. It uses the id argument, not the id field.
     */
    public final void createPeriod(MediaSource.MediaPeriodId id) {
        long positionUs = this.pendingSeekUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = this.startPositionUs;
        }
        MediaSource mediaSource = this.mediaSource;
        WorkerProvider period = mediaPeriod = mediaSource.createPeriod(id, allocator, positionUs);
        // Prepare only if prepare was already called; otherwise prepare will do it when it
        // arrives.
        if (callback != null) {
            period.prepare(this, positionUs);
        }
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        SequenceableLoader mediaPeriod = this.mediaPeriod;
        Util.castNonNull(mediaPeriod);
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public final long seekToUs(long positionUs) {
        WorkerProvider mediaPeriod = this.mediaPeriod;
        Util.castNonNull(mediaPeriod);
        return mediaPeriod.seekToUs(positionUs);
    }

    @Override
    public final long readDiscontinuity() {
        WorkerProvider mediaPeriod = this.mediaPeriod;
        Util.castNonNull(mediaPeriod);
        return mediaPeriod.readDiscontinuity();
    }

    @Override
    public final boolean isLoading() {
        SequenceableLoader mediaPeriod = this.mediaPeriod;
        // Reports false until the real period exists.
        return mediaPeriod != null && mediaPeriod.isLoading();
    }
}
