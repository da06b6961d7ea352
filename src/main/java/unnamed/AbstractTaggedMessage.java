/*
 * Abstract base message that hands null to the AbstractStub constructor and exposes a constant
 * defaultTag of 0.
 */
package unnamed;

public abstract class AbstractTaggedMessage extends AbstractStub implements MessageContract {
    public static final int defaultTag;

    static {
        defaultTag = 0;
    }

    protected AbstractTaggedMessage() {
        super(null);
    }
}
