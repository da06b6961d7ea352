/*
 * Base class whose title and subtitle stay null unless a subclass overrides them.
 */
package unnamed;

public abstract class DisplayNameProvider {
    public String getTitle() {
        return null;
    }
    public String getSubtitle() {
        return null;
    }
}
