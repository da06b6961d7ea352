/*
 * Immutable value object that copies five settings from a RequestConfigBuilder when it is
 * constructed; equality and hashing follow those fields.
 */
package unnamed;

import java.util.Arrays;

public final class RequestConfig {
    public final RequestSettings settings;
    public final Boolean enabled;
    public final RequestOptions options;
    public final ImmutableObjectList firstList;
    public final ImmutableObjectList secondList;

    public RequestConfig(RequestConfigBuilder builder) {
        // References are copied once, so later reassignment of the builder's fields does not reach
        // this object, though the referenced objects are shared.
        this.settings = builder.settings;
        this.enabled = builder.enabled;
        this.options = builder.options;
        this.firstList = builder.firstList;
        this.secondList = builder.secondList;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequestConfig)) {
            return false;
        }
        RequestConfig requestConfig = (RequestConfig) o;
        // Compares field by field with NullSafeEquals; the && chain stops at the first field that
        // differs.
        return NullSafeEquals.equal(this.settings, requestConfig.settings) && NullSafeEquals.equal(null, null) && NullSafeEquals.equal(this.enabled, requestConfig.enabled) && NullSafeEquals.equal(null, null) && NullSafeEquals.equal(this.options, requestConfig.options) && NullSafeEquals.equal(this.firstList, requestConfig.firstList) && NullSafeEquals.equal(this.secondList, requestConfig.secondList);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode folds the elements in order as 31 * h plus each element's hash, with 0
        // for null, so element order affects the result.
        return Arrays.hashCode(new Object[]{this.settings, null, this.enabled, null, this.options, this.firstList, this.secondList});
    }
}
