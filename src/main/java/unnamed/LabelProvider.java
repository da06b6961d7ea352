/*
 * Supplies an optional label, which is null unless an implementer overrides getLabel.
 */
package unnamed;

public interface LabelProvider {
    default String getLabel() {
        return null;
    }
}
