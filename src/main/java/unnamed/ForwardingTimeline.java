/*
 * Abstract Timeline that passes each query it overrides straight to a wrapped timeline. The count
 * and window-navigation methods are final. Among the forwarded methods, only getWindow, getPeriod,
 * getIndexOfPeriod and getUidOfPeriod remain open for a subclass to change.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * Wrapped timeline, set once in the constructor; it receives every forwarded call with its
     * arguments unchanged.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }

    @Override
    public final int getNextWindowIndex(int i, boolean z, int i1) {
        return this.timeline.getNextWindowIndex(i, z, i1);
    }

    @Override
    public final int getPreviousWindowIndex(int i, boolean z, int i1) {
        return this.timeline.getPreviousWindowIndex(i, z, i1);
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        return this.timeline.getLastWindowIndex(z);
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        return this.timeline.getFirstWindowIndex(z);
    }

    @Override
    public Timeline.Window getWindow(int i, Timeline.Window window, long j) {
        return this.timeline.getWindow(i, window, j);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        return this.timeline.getPeriod(i, period, z);
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return this.timeline.getUidOfPeriod(i);
    }
}
