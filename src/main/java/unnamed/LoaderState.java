package unnamed;

/**
 * Process-wide static load flag and counter, plus one shared lock object.
 */
public final class LoaderState {
    public static boolean loaded;
    public static int loadCount;
    public static final Object lock;

    static {
        lock = new Object();
    }
}
