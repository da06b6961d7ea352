/*
 * Holds three minutes in milliseconds, 180000, as a shared constant.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
    public static final long THREE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(3L);
}
