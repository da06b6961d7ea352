/*
 * Interface for logging timed track events to an EventSink and flushing them.
 */
package unnamed;

public interface CardLogger {
    public abstract void flush();

    public abstract EventSink getSink();

    public abstract void logEvent(long j, TrackEvent.Result trackEventOrResult, String s);
}
