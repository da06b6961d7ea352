/*
 * Abstract map base that only passes its initial capacity upward.
 */
package unnamed;

public abstract class BaseIntEntry extends AbstractMapBase {
    public BaseIntEntry(final int initial_capacity) {
        super(initial_capacity);
    }
}
