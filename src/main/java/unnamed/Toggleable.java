/*
 * Reports supported features by number and can be switched on or off.
 */
package unnamed;

public interface Toggleable {
    boolean supportsFeature(int feature);

    void setActive(boolean active);
}
