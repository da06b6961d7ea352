/*
 * Wraps a PlaybackPeriod and limits playback to the window from startUs to endUs. Each stream
 * handed out by selectTracks is wrapped in a ClippedSampleStream, which blocks reads while an
 * initial discontinuity is pending, drops encoder delay or padding at clipped edges, and ends the
 * stream at endUs. prepare must run first: it stores the outer callback and makes this object the
 * wrapped period's callback, so its events are relayed outward. selectTracks sets the pending
 * discontinuity, seekToUs clears it, and readDiscontinuity reports it once.
 */
package unnamed;

import java.io.IOException;

public final class ClippedMediaPeriod implements PlaybackPeriod, PlaybackPeriod.Callback {
    /**
     * Track groups, loading state, buffer discarding and reevaluation are forwarded to this
     * wrapped period unchanged.
     */
    public final PlaybackPeriod mediaPeriod;
    /**
     * Set by prepare. The relays call getClass on it first, so they throw NullPointerException if
     * prepare has not run.
     */
    public PlaybackPeriod.Callback callback;
    /**
     * When non-null, onPrepared is not relayed and maybeThrowPrepareError throws this error.
     */
    public ClippedMediaSource.ClippingError pendingError;
    /**
     * Parallel to the streams array from the last selectTracks call, with null where no stream is
     * selected; it starts empty.
     */
    public ClippedSampleStream[] sampleStreams;
    /**
     * -9223372036854775807L means no discontinuity is pending; any other value is the position
     * readDiscontinuity will report.
     */
    public long pendingInitialDiscontinuityUs;
    public long startUs;
    /**
     * Long.MIN_VALUE means there is no end bound, and every end check tests for it before
     * comparing positions.
     */
    public long endUs;

    public final class ClippedSampleStream implements SampleFeed {
        public final SampleFeed sampleStream;
        /**
         * Set once end-of-stream has been produced at endUs; readData keeps returning
         * end-of-stream until seekToUs clears this flag.
         */
        public boolean sentEos;

        public ClippedSampleStream(SampleFeed sampleStream) {
            this.sampleStream = sampleStream;
        }

        @Override
        public final boolean isReady() {
            // While the initial discontinuity is pending the stream reports not ready, so the
            // discontinuity is read before any sample.
            boolean hasPendingDiscontinuity = ClippedMediaPeriod.this.hasPendingDiscontinuity();
            if (hasPendingDiscontinuity) {
                return false;
            }
            return this.sampleStream.isReady();
        }

        @Override
        public final void maybeThrowError() throws IOException {
            this.sampleStream.maybeThrowError();
        }

        @Override
        public final int skipData(long positionUs) {
            // Nothing is skipped while a discontinuity is pending, and the call returns -3, the
            // same value readData returns in that state.
            boolean hasPendingDiscontinuity = ClippedMediaPeriod.this.hasPendingDiscontinuity();
            if (hasPendingDiscontinuity) {
                return -3;
            }
            return this.sampleStream.skipData(positionUs);
        }

        @Override
        public final int readData(FormatSlot formatSlot, InputSampleBuffer buffer, int readFlags) {
            ClippedMediaPeriod period = ClippedMediaPeriod.this;
            boolean hasPendingDiscontinuity = period.hasPendingDiscontinuity();
            if (hasPendingDiscontinuity) {
                return -3;
            }
            // After end-of-stream, flag 4 and -4 are returned without reading the wrapped stream
            // again.
            if (this.sentEos) {
                buffer.flags = 4;
                return -4;
            }
            // Captured before the read. Long.MIN_VALUE here means buffering has reached endUs or
            // the wrapped period itself reports Long.MIN_VALUE.
            long bufferedPositionUs = period.getBufferedPositionUs();
            int result = this.sampleStream.readData(formatSlot, buffer, readFlags);
            if (result == -5) {
                TrackFormat format = formatSlot.format;
                // Throws NullPointerException if the wrapped stream left the slot without a
                // format.
                format.getClass();
                int encoderPadding = format.encoderPadding;
                int encoderDelay = format.encoderDelay;
                // Example: with delay 1024 and padding 576, startUs 0 and an unbounded endUs keep
                // both values. startUs 1_000_000 sets the delay to 0, and a bounded endUs sets the
                // padding to 0.
                if (encoderDelay != 0 || encoderPadding != 0) {
                    // Encoder delay and padding only apply when the start or end is not clipped.
                    boolean startsAtZero = period.startUs == 0;
                    int newEncoderDelay = startsAtZero ? encoderDelay : 0;
                    boolean endsAtSourceEnd = period.endUs == Long.MIN_VALUE;
                    int newEncoderPadding = endsAtSourceEnd ? encoderPadding : 0;
                    TrackFormat.Builder builder = format.buildUpon();
                    builder.encoderDelay = newEncoderDelay;
                    builder.encoderPadding = newEncoderPadding;
                    // The slot receives a newly built format, so the caller sees the adjusted
                    // delay and padding.
                    formatSlot.format = new TrackFormat(builder);
                }
                return -5;
            }
            long endUs = period.endUs;
            if (endUs != Long.MIN_VALUE) {
                // Example with endUs 5_000_000: a sample read at timeUs 5_000_000 or later becomes
                // end-of-stream. So does a -3 result once buffering has ended, unless the buffer
                // is waiting for keys.
                boolean reachedEnd = (result == -4 && buffer.timeUs >= endUs) || (result == -3 && bufferedPositionUs == Long.MIN_VALUE && !buffer.waitingForKeys);
                if (reachedEnd) {
                    // Clearing drops the sample at or past endUs, so only the end-of-stream flag
                    // reaches the caller.
                    buffer.clear();
                    buffer.flags = 4;
                    this.sentEos = true;
                    return -4;
                }
            }
            return result;
        }
    }

    /**
     * With enableInitialDiscontinuity, a discontinuity at startUs starts as pending and
     * selectTracks later keeps or clears it.
     */
    public ClippedMediaPeriod(PlaybackPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippedSampleStream[0];
        this.pendingInitialDiscontinuityUs = enableInitialDiscontinuity ? startUs : -9223372036854775807L;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    /**
     * Relays preparation outward with this period as the source, unless a clipping error is
     * pending.
     */
    @Override
    public final void onPrepared(PlaybackPeriod period) {
        if (this.pendingError != null) {
            return;
        }
        PlaybackPeriod.Callback callback = this.callback;
        callback.getClass();
        callback.onPrepared(this);
    }

    @Override
    public final void onContinueLoadingRequested(LoadableSequence source) {
        LoadableSequence.Callback callback = this.callback;
        callback.getClass();
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final boolean continueLoading(androidx.media3.exoplayer.i loadingInfo) {
        return this.mediaPeriod.continueLoading(loadingInfo);
    }

    /**
     * Incoming streams must be ClippedSampleStream or null, or the cast throws ClassCastException.
     * They are unwrapped so the wrapped period only sees its own streams.
     */
    @Override
    public final long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreamFlags, SampleFeed[] streams, boolean[] streamResetFlags, long positionUs) {
        this.sampleStreams = new ClippedSampleStream[streams.length];
        SampleFeed[] childStreams = new SampleFeed[streams.length];
        for (int i = 0; i < streams.length; i++) {
            ClippedSampleStream[] clippedStreams = this.sampleStreams;
            ClippedSampleStream clippedStream = (ClippedSampleStream) streams[i];
            clippedStreams[i] = clippedStream;
            childStreams[i] = clippedStream != null ? clippedStream.sampleStream : null;
        }
        // The wrapped period may keep, replace or null the entries of childStreams; the rewrap
        // loop below compares them with the old wrappers.
        long selectedPositionUs = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
        boolean hasPendingDiscontinuity = hasPendingDiscontinuity();
        long discontinuityUs = -9223372036854775807L;
        // The discontinuity can only survive when it is pending, the selection is at startUs and
        // startUs is nonzero. Otherwise discontinuityUs stays unset and the pending value is
        // cleared below.
        if (hasPendingDiscontinuity && positionUs == this.startUs && this.startUs != 0) {
            // The initial discontinuity is kept if any selected format is not made of sync samples only.
            for (TrackChoice selection : selections) {
                if (selection == null) {
                    continue;
                }
                TrackFormat format = selection.getSelectedFormat();
                String mimeType = format.sampleMimeType;
                boolean syncSamplesOnly = false;
                if (mimeType != null) {
                    switch (mimeType) {
                        case "audio/eac3-joc":
                        case "audio/mpeg-L1":
                        case "audio/mpeg-L2":
                        case "audio/ac3":
                        case "audio/raw":
                        case "audio/eac3":
                        case "audio/flac":
                        case "audio/mpeg":
                        case "audio/g711-alaw":
                        case "audio/g711-mlaw":
                            syncSamplesOnly = true;
                            break;
                        // For this type the codecs string decides: a parsed encoding other than 0
                        // or 16 counts as sync-only, while missing or unparsable codecs do not.
                        case "audio/mp4a-latm": {
                            String codecs = format.codecs;
                            if (codecs != null) {
                                MimeTypeUtil.AacObject aacObject = MimeTypeUtil.parseAacObject(codecs);
                                if (aacObject != null) {
                                    int encoding = aacObject.getEncoding();
                                    syncSamplesOnly = encoding != 0 && encoding != 16;
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Example: startUs 2_000_000 with only "audio/mpeg" selections clears the
                // discontinuity. Adding a track of an unlisted type such as "video/avc" keeps it
                // at the selected position.
                if (!syncSamplesOnly) {
                    discontinuityUs = selectedPositionUs;
                    break;
                }
            }
        }
        this.pendingInitialDiscontinuityUs = discontinuityUs;
        boolean inRange = true;
        // A position equal to the request passes unchecked. A moved position must not lie before
        // startUs or, when endUs is bounded, after endUs.
        if (selectedPositionUs != positionUs) {
            if (selectedPositionUs < this.startUs || (this.endUs != Long.MIN_VALUE && selectedPositionUs > this.endUs)) {
                inRange = false;
            }
        }
        StateChecks.checkState(inRange);
        // A wrapper is reused only while it wraps the same child, so it keeps its sentEos state. A
        // null child empties the slot, and the caller's array receives the wrappers.
        for (int i = 0; i < streams.length; i++) {
            if (childStreams[i] == null) {
                this.sampleStreams[i] = null;
            } else {
                ClippedSampleStream clippedStream = this.sampleStreams[i];
                if (clippedStream == null || clippedStream.sampleStream != childStreams[i]) {
                    this.sampleStreams[i] = new ClippedSampleStream(childStreams[i]);
                }
            }
            streams[i] = this.sampleStreams[i];
        }
        return selectedPositionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long positionUs = this.mediaPeriod.getNextLoadPositionUs();
        if (positionUs != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || positionUs < this.endUs)) {
            return positionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekTolerance seekTolerance) {
        long startUs = this.startUs;
        // A seek exactly at startUs is answered directly, without asking the wrapped period.
        if (positionUs == startUs) {
            return startUs;
        }
        // Tolerances are bounded so the adjusted position stays inside the window. For startUs
        // 1_000_000 and positionUs 1_500_000 the before-tolerance bound is 500_000; with no end
        // bound the after-tolerance bound is Long.MAX_VALUE.
        long toleranceBeforeUs = BinarySearch.constrainValue(seekTolerance.toleranceBeforeUs, 0L, positionUs - startUs);
        long endUs = this.endUs;
        long maxToleranceAfterUs = endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs;
        long toleranceAfterUs = BinarySearch.constrainValue(seekTolerance.toleranceAfterUs, 0L, maxToleranceAfterUs);
        // A new SeekTolerance is built only when bounding changed a value; otherwise the caller's
        // object is passed on.
        if (toleranceBeforeUs != seekTolerance.toleranceBeforeUs || toleranceAfterUs != seekTolerance.toleranceAfterUs) {
            seekTolerance = new SeekTolerance(toleranceBeforeUs, toleranceAfterUs);
        }
        return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekTolerance);
    }

    public final boolean hasPendingDiscontinuity() {
        return this.pendingInitialDiscontinuityUs != -9223372036854775807L;
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        ClippedMediaSource.ClippingError error = this.pendingError;
        if (error != null) {
            // A clipping error takes precedence over any prepare error of the wrapped period.
            throw error;
        }
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public final long seekToUs(long positionUs) {
        // Seeking drops the pending discontinuity and resets sentEos on every wrapper, so streams
        // that ended at endUs can be read again after seeking back.
        this.pendingInitialDiscontinuityUs = -9223372036854775807L;
        for (ClippedSampleStream clippedStream : this.sampleStreams) {
            if (clippedStream != null) {
                clippedStream.sentEos = false;
            }
        }
        long seekPositionUs = this.mediaPeriod.seekToUs(positionUs);
        boolean inRange = true;
        if (seekPositionUs != positionUs) {
            if (seekPositionUs < this.startUs || (this.endUs != Long.MIN_VALUE && seekPositionUs > this.endUs)) {
                inRange = false;
            }
        }
        StateChecks.checkState(inRange);
        return seekPositionUs;
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final long readDiscontinuity() {
        long discontinuityUs;
        // The initial discontinuity is reported once, and a discontinuity the wrapped period
        // reports in the same call wins. Example: pending 2_000_000 with nothing from the wrapped
        // period returns 2_000_000, and the next call goes to the wrapped period.
        if (hasPendingDiscontinuity()) {
            long initialDiscontinuityUs = this.pendingInitialDiscontinuityUs;
            this.pendingInitialDiscontinuityUs = -9223372036854775807L;
            // The pending value is cleared above, so this call reads the wrapped period's discontinuity.
            long nextDiscontinuityUs = readDiscontinuity();
            discontinuityUs = nextDiscontinuityUs != -9223372036854775807L ? nextDiscontinuityUs : initialDiscontinuityUs;
        } else {
            long childDiscontinuityUs = this.mediaPeriod.readDiscontinuity();
            if (childDiscontinuityUs == -9223372036854775807L) {
                discontinuityUs = -9223372036854775807L;
            } else {
                long startUs = this.startUs;
                // Discontinuities from the wrapped period are checked against startUs and, when
                // endUs is bounded, against endUs.
                StateChecks.checkState(childDiscontinuityUs >= startUs);
                StateChecks.checkState(this.endUs == Long.MIN_VALUE || childDiscontinuityUs <= this.endUs);
                discontinuityUs = childDiscontinuityUs;
            }
        }
        return discontinuityUs;
    }

    @Override
    public final void prepare(PlaybackPeriod.Callback callback, long positionUs) {
        // The callback is stored before the wrapped period is prepared with this object as its
        // callback, so relayed onPrepared calls find it set.
        this.callback = callback;
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public final TrackGroupList getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final long getBufferedPositionUs() {
        // Uses the same endUs rule as getNextLoadPositionUs. readData's end-of-stream check
        // depends on this Long.MIN_VALUE.
        long positionUs = this.mediaPeriod.getBufferedPositionUs();
        if (positionUs != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || positionUs < this.endUs)) {
            return positionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void discardBuffer(long positionUs, boolean toKeyframe) {
        this.mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }
}
