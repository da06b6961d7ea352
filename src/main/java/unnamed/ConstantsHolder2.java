/*
 * Abstract constants base whose DEFAULT_FLAGS is set to zero once, when the class initializes.
 */
package unnamed;

public abstract class ConstantsHolder2 extends ConstantsBase implements ConstantsContract {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
