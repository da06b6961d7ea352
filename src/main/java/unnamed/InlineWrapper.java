/*
 * minExtent returns the smaller of bounds[2]-bounds[0] and bounds[3]-bounds[1]. getValue returns
 * the state held in the calling thread's thread-local holder.
 */
package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class InlineWrapper implements ValueProvider3 {

    public static final int minExtent(int[] bounds) {
        return Math.min((bounds[2] - bounds[0]), (bounds[3] - bounds[1]));
    }

    @Override
    public Object getValue() {
        return ((ThreadLocalHolder) ThreadLocalRegistry.threadLocal.get()).getState();
    }
}
