/*
 * Track selection that never changes its choice: updateSelection does nothing, and the selected
 * index, reason and data are fixed at 0, 0 and null.
 */
package unnamed;

import java.util.List;

public final class NoOpTrackSelection extends BaseTrackSelection {
    @Override
    public final int getSelectedIndex2() {
        return 0;
    }

    public NoOpTrackSelection(TrackGroupInfo trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final void updateSelection(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends QueuedChunk> queue, LongCursor[] mediaChunkIterators) {
    }
}
