/*
 * Abstract stub base that adds only a constant, DEFAULT_VALUE, set to zero.
 */
package unnamed;

public abstract class BaseFlags extends AidlStub implements ResultCallbackService {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

}
