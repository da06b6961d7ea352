/*
 * A process-wide logger reached through getInstance, which lazily creates one instance with
 * double-checked locking. The constructor fetches the shared ApiMimeTypeMapper sink, creating it
 * under a lock on that class if it is absent. Each log method, flush and close does work only
 * while enabled is true, and enabled starts out false.
 */
package unnamed;

import java.util.Locale;

public final class Logger4 {
    /**
     * Volatile, so the unlocked read in getInstance sees a fully constructed object.
     */
    public static volatile Logger4 instance;

    public final ApiMimeTypeMapper sink;
    /**
     * Every method checks this first; it starts false.
     */
    public boolean enabled = false;

    public Logger4() {
        ApiMimeTypeMapper sink;
        // Locking on the sink's class stops two loggers from each creating their own sink.
        synchronized (ApiMimeTypeMapper.class) {
            if (ApiMimeTypeMapper.instance == null) {
                ApiMimeTypeMapper.instance = new ApiMimeTypeMapper();
            }
            sink = ApiMimeTypeMapper.instance;
        }
        this.sink = sink;
    }

    public static Logger4 getInstance() {
        // The unlocked check skips the lock once the instance exists; the check under the lock
        // stops two threads from both constructing one.
        if (instance == null) {
            synchronized (Logger4.class) {
                if (instance == null) {
                    instance = new Logger4();
                }
            }
        }
        return instance;
    }

    public final void flush() {
        if (enabled) {
            sink.getClass();
        }
    }

    public final void logDebug(String format, Object... args) {
        if (enabled) {
            // Locale.ENGLISH keeps number formatting the same whatever the device locale is.
            String.format(Locale.ENGLISH, format, args);
            sink.getClass();
        }
    }

    public final void logInfo(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            sink.getClass();
        }
    }

    public final void logWarning(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            sink.getClass();
        }
    }

    public final void close() {
        if (enabled) {
            sink.getClass();
        }
    }

    public final void logError(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            sink.getClass();
        }
    }
}
