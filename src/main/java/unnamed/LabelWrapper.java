/*
 * Holds a single label string, fixed when the object is built.
 */
package unnamed;

public final class LabelWrapper {
    public final String label;

    public LabelWrapper(String str) {
        this.label = str;
    }
}
