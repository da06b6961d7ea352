/*
 * Log target: callers pass each message to log and call flush as a separate step.
 */
package unnamed;

public interface LogSink {

    void flush();

    void log(String message);
}
