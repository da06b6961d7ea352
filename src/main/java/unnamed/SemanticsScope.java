package unnamed;

/**
 * Key-value sink in which each LevelKey fixes the type of the value stored under it.
 */
public interface SemanticsScope {
    /**
     * Stores {@code value} under {@code levelKey}.
     */
    public abstract <T> void setValue(LevelKey<T> levelKey, T value);
}
