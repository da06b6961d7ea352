/*
 * Abstract binder stub that is also a BundleService, constructed by passing null to BinderStub.
 */
package unnamed;

abstract public class BaseDataHolder extends BinderStub implements BundleService {

    protected BaseDataHolder() {
        super(null);
    }

    public static final int NO_FLAGS = 0;

}
