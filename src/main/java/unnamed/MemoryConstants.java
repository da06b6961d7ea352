/*
 * Holds one static int constant, ZERO, set to 0 at class initialization.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
