/*
 * Sets a composer's flag and then its key, and reads getValue only after both are set.
 */
package unnamed;

public final class ValueHelper {

    public static Object configureAndGet(ValueComposer composer, boolean flag, int key) {
        composer.setFlag(flag);
        composer.setKey(key);
        return composer.getValue();
    }
}
