/*
 * Answers time-based cue queries over a list copied at construction. Event-time methods read
 * sortedEventTimesUs, while getCues scans interleavedTimesUs pair by pair. It passes cues that
 * have a line through unchanged and renumbers the rest onto negative lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A {@link CueTimeline2} for in-memory cues. */
public final class CueTimeline implements CueTimeline2 {

  /** Start and end time of each cue, interleaved in the order of {@link #cues}. */
  public final long[] interleavedTimesUs;
  /** All start and end times, sorted in ascending order. */
  public final long[] sortedEventTimesUs;
  public final List<TimedCue> cues;

  public CueTimeline(ArrayList<TimedCue> cues) {
    // Copied and wrapped, so later changes to the caller's list cannot pull cues out of step with
    // the time arrays.
    this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
    interleavedTimesUs = new long[cues.size() * 2];
    for (int cueIndex = 0; cueIndex < cues.size(); cueIndex++) {
      TimedCue cue = cues.get(cueIndex);
      int arrayIndex = cueIndex * 2;
      interleavedTimesUs[arrayIndex] = cue.startTimeUs;
      interleavedTimesUs[arrayIndex + 1] = cue.endTimeUs;
    }
    // Sorting a copy keeps interleavedTimesUs aligned with cues; for cues [1,5] and [2,3] the
    // arrays become [1,5,2,3] and [1,2,3,5].
    sortedEventTimesUs = Arrays.copyOf(interleavedTimesUs, interleavedTimesUs.length);
    Arrays.sort(sortedEventTimesUs);
  }

  @Override
  public final int getNextEventTimeIndex(long timeUs) {
    int index = MediaUtil.binarySearchCeil(sortedEventTimesUs, timeUs, false);
    // An index past the end of the sorted times is reported as -1.
    return index < sortedEventTimesUs.length ? index : -1;
  }

  @Override
  public final long getEventTime(int index) {
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < sortedEventTimesUs.length);
    return sortedEventTimesUs[index];
  }

  @Override
  public final List<CueText> getCues(long timeUs) {
    List<CueText> activeCues = new ArrayList<>();
    List<TimedCue> sideloadedCues = new ArrayList<>();
    for (int i = 0; i < cues.size(); i++) {
      int startIndex = i * 2;
      // Start is inclusive and end exclusive: a cue spanning [2,3] is active at 2 but not at 3.
      if (interleavedTimesUs[startIndex] <= timeUs && timeUs < interleavedTimesUs[startIndex + 1]) {
        TimedCue cue = this.cues.get(i);
        // A line of -Float.MAX_VALUE marks a cue with no line position.
        if (cue.cue.line == -3.4028235E38F) {
          sideloadedCues.add(cue);
        } else {
          activeCues.add(cue.cue);
        }
      }
    }
    // Cues without a line position are sorted and then placed on lines of their own.
    Collections.sort(sideloadedCues, new CuePriorityComparator());
    for (int i = 0; i < sideloadedCues.size(); i++) {
      TimedCue sideloadedCue = sideloadedCues.get(i);
      CueText.Builder builder = sideloadedCue.cue.buildUpon();
      builder.line = -1 - i;
      builder.lineType = 1;
      activeCues.add(builder.build());
    }
    return activeCues;
  }

  @Override
  public final int getEventTimeCount() {
    return sortedEventTimesUs.length;
  }
}
