/*
 * An immutable pair of primary and secondary output configs, compared by value against any
 * OutConfig.
 */
package unnamed;

public final class DualOutConfig extends OutConfig {
    public final OutConfigItem primaryOutConfig;
    public final OutConfigItem secondaryOutConfig;

    public DualOutConfig(OutConfigItem outConfigItem, OutConfigItem outConfigItem2) {
        // Neither argument is checked here, and equals and hashCode dereference both, so both must
        // be non-null.
        this.primaryOutConfig = outConfigItem;
        this.secondaryOutConfig = outConfigItem2;
    }

    @Override
    public final Output getPrimary() {
        return this.primaryOutConfig;
    }

    @Override
    public final Output getSecondary() {
        return this.secondaryOutConfig;
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig=" + this.secondaryOutConfig + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any OutConfig whose getPrimary and getSecondary are equal to this object's fields counts
        // as equal, not only a DualOutConfig.
        return (obj instanceof OutConfig) && this.primaryOutConfig.equals(((OutConfig) obj).getPrimary()) && this.secondaryOutConfig.equals(((OutConfig) obj).getSecondary());
    }

    @Override
    public final int hashCode() {
        // The result is (h1 ^ 1000003) * 1000003 ^ h2 in int arithmetic. Two zero hashes give
        // 1000006000009, which overflows to -721379959.
        return ((this.primaryOutConfig.hashCode() ^ 1000003) * 1000003) ^ this.secondaryOutConfig.hashCode();
    }
}
