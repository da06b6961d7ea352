package unnamed;

/**
 * Single-method interface for anything that can report an int count.
 */
public interface CountProvider {
    int getCount();
}
