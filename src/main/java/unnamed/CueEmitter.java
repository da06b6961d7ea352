/*
 * Turns a cue timeline into CueGroup objects passed to a consumer, each covering the span from one
 * event time to the next.
 */
package unnamed;

import java.util.List;

public final class CueEmitter {

    /** Emits the cues at event {@code index} for the interval up to the next event. */
    public static void emitCuesAt(CueTimeline2 timeline, int index, CueConsumer<CueGroup> consumer) {
        CueGroup group;
        long timeUs0 = timeline.timeAt(index);
        List<CueText> cues = timeline.cuesAt(timeUs0);
        // An event with no cues produces nothing, and because this check comes first, an empty
        // final event does not reach the throw below.
        if (cues.isEmpty()) {
            return;
        }
        // The last event has no following time to end its interval, so reaching it with cues is an
        // error.
        if (index == timeline.size() - 1) {
            throw new IllegalStateException();
        }
        long durationUs = timeline.timeAt(index + 1) - timeline.timeAt(index);
        // Consecutive events at the same time give a zero duration and are skipped rather than
        // emitted as empty intervals.
        if (durationUs > 0) {
            group = new CueGroup(cues, timeUs0, durationUs);
            consumer.accept(group);
        }
    }

    /**
     * Emits cues from the period's start position to the end of the timeline and then, when
     * emitAll is set, the cues before that position.
     */
    public static void emitCuesInPeriod(CueTimeline2 timeline, PeriodInfo.Options periodInfo,
            CueConsumer<CueGroup> consumer) {
        CueGroup group;
        boolean stateAddedStartCue;
        int firstSubsequentCueIndex;
        long startPositionUs = periodInfo.startPositionUs;
        // With the start equal to this sentinel, emission begins at index 0 and no start cue is
        // built, since the check below also excludes it.
        if (startPositionUs == -9223372036854775807L) {
            firstSubsequentCueIndex = 0;
        } else {
            firstSubsequentCueIndex = timeline.indexOfTime(startPositionUs);
            // A -1 result maps to size, so the forward loop runs zero times; if the event just
            // before the found index sits exactly at the start, that event is used instead, e.g.
            // times 0, 5, 10 with start 5 and a found index of 2 becomes index 1.
            if (firstSubsequentCueIndex == -1) {
                firstSubsequentCueIndex = timeline.size();
            }
            if (firstSubsequentCueIndex > 0 &&
                    timeline.timeAt(firstSubsequentCueIndex - 1) == startPositionUs) {
                firstSubsequentCueIndex--;
            }
        }
        if (startPositionUs != -9223372036854775807L && firstSubsequentCueIndex < timeline.size()) {
            List<CueText> initialCues = timeline.cuesAt(startPositionUs);
            long nextCueTimeUs = timeline.timeAt(firstSubsequentCueIndex);
            if (initialCues.isEmpty()) {
                stateAddedStartCue = false;
            } else if (periodInfo.startPositionUs < nextCueTimeUs) {
                group = new CueGroup(initialCues, periodInfo.startPositionUs,
                        nextCueTimeUs - periodInfo.startPositionUs);
                consumer.accept(group);
                stateAddedStartCue = true;
            } else {
                stateAddedStartCue = false;
            }
        } else {
            stateAddedStartCue = false;
        }
        for (int i = firstSubsequentCueIndex; i < timeline.size(); i++) {
            emitCuesAt(timeline, i, consumer);
        }
        if (periodInfo.emitAll) {
            // When a start cue was added, the event just before the first subsequent one is left
            // out of this loop, because a group ending at the start position is built for it
            // below.
            int limit = stateAddedStartCue ? firstSubsequentCueIndex - 1 : firstSubsequentCueIndex;
            for (int i = 0; i < limit; i++) {
                emitCuesAt(timeline, i, consumer);
            }
            if (stateAddedStartCue) {
                List<CueText> infiniteDurationCues = timeline.cuesAt(startPositionUs);
                long startTimeUs = timeline.timeAt(limit);
                // The group starts at the event at index limit and ends at the start position,
                // e.g. an event at 2 and a start at 3 give a duration of 1.
                group = new CueGroup(infiniteDurationCues, startTimeUs, startPositionUs - startTimeUs);
                consumer.accept(group);
            }
        }
    }
}
