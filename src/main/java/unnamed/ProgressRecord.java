/*
 * Immutable progress entry holding identity, timing, counts and optional scoring. The full
 * constructor validates its inputs. The three-argument constructor zeroes the timing and total
 * fields and leaves the scores and completion null. Methods a and b return modified copies and
 * leave the original unchanged.
 */
package unnamed;

public final class ProgressRecord {
    public final String id;
    public final String title;
    public final long startTime;
    public final long endTime;
    public final long elapsed;
    public final long progress;
    public final long total;
    public final Long score;
    public final Long maxScore;
    public final Long passScore;
    public final Boolean completed;

    public ProgressRecord(String id, String title, long progress) {
        this(id, title, 0L, 0L, 0L, progress, 0L, null, null, null, null);
    }

    /**
     * Returns a copy with only progress replaced; new ProgressRecord("x", "y", 5).a(7) keeps the
     * zeros and nulls but has progress 7.
     */
    public final ProgressRecord a(long progress) {
        return new ProgressRecord(this.id, this.title, this.startTime, this.endTime, this.elapsed, progress, this.total, this.score, this.maxScore, this.passScore, this.completed);
    }

    /**
     * Returns a copy with max score, pass score and completion replaced; b(10L, 5L, false) stores
     * completed as null, while b(10L, 5L, true) keeps TRUE.
     */
    public final ProgressRecord b(Long maxScore, Long passScore, Boolean completed) {
        // A false flag is stored as absent.
        if (completed != null && !completed.booleanValue()) {
            completed = null;
        }
        return new ProgressRecord(this.id, this.title, this.startTime, this.endTime, this.elapsed, this.progress, this.total, this.score, maxScore, passScore, completed);
    }

    public ProgressRecord(String id, String title, long startTime, long endTime, long elapsed, long progress, long total, Long score, Long maxScore, Long passScore, Boolean completed) {
        // id and title must be non-empty, and startTime, endTime, elapsed and total must be zero
        // or more; each is checked through Preconditions before any field is set.
        Preconditions.checkNotEmpty(id);
        Preconditions.checkNotEmpty(title);
        boolean valid = true;
        Preconditions.checkArgument(startTime >= 0);
        Preconditions.checkArgument(endTime >= 0);
        Preconditions.checkArgument(elapsed >= 0);
        Preconditions.checkArgument(total < 0 ? false : valid);
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.elapsed = elapsed;
        this.progress = progress;
        this.total = total;
        this.score = score;
        this.maxScore = maxScore;
        this.passScore = passScore;
        this.completed = completed;
    }
}
