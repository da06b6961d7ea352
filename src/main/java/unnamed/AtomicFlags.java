/*
 * Holds two process-wide atomic flags, loaded and started, both initially false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlags {

    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static final AtomicBoolean started = new AtomicBoolean(false);
}
