/*
 * Store with a label and bytes that takes timestamped text and can be cleared or closed.
 */
package unnamed;

public interface SecureStorage {

    public abstract void clear();

    public abstract String getLabel();

    public abstract byte[] getBytes();

    public abstract void close();

    public abstract void store(long time, String text);

}
