/*
 * Contract for objects with a readable and writable String label.
 */
package unnamed;

public interface LabelHolder {
    public abstract String getLabel();

    public abstract void setLabel(String string);
}
