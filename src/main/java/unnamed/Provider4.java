/*
 * Supplies a Source object through a single getter.
 */
package unnamed;

public interface Provider4 {
    Source getSource();
}
