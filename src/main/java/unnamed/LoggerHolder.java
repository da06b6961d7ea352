/*
 * Sets DEFAULT_LEVEL to 0 and, when the class loads, looks up the java.util.logging Logger named
 * after this class.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggerHolder {
    public static final int DEFAULT_LEVEL;
    public LoggerHolder() {}

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
