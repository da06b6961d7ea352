/*
 * Value key that pairs a ServiceKey with an ItemInfo2 and provides equality, hashing and a
 * field-labelled string form for use in hash-based collections.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {
    public final ServiceKey key;
    public final ItemInfo2 feature;

    public FeatureKey(ServiceKey key, ItemInfo2 feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        FeatureKey featureKey;
        // Two keys are equal only when both fields match under NullSafeEquals; null or any other
        // type gives false.
        if (obj != null && (obj instanceof FeatureKey)) {
            featureKey = (FeatureKey) obj;
            if (NullSafeEquals.equal(this.key, featureKey.key) && NullSafeEquals.equal(this.feature, featureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys hash alike.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        NullSafeEquals.FieldDescriber helper = new NullSafeEquals.FieldDescriber(this);
        helper.append(this.key, "key");
        helper.append(this.feature, "feature");
        return helper.toString();
    }
}
