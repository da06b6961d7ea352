/*
 * Chains several transformations of a loaded resource into one. transform feeds each step's output
 * to the next step in list order and recycles the intermediate results. The disk cache key and
 * equality both come from the same ordered list, so the same steps in a different order count as a
 * different transformation.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation<T>
implements Transformation<T> {
    public final List transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T> ... transformations) {
        // An empty chain is rejected, so transform always runs at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the varargs array as a fixed-size list that keeps the given order.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public final LoadedResource<T> transform(Context context, LoadedResource<T> loadedResource, int width, int height) {
        LoadedResource<T> newLoadedResource = loadedResource;
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            LoadedResource<T> transformed = ((Transformation)iterator.next()).transform(context, newLoadedResource, width, height);
            // An intermediate result is recycled once the next step has replaced it. It is kept if
            // it is the caller's original resource, or if the next step handed back an equal
            // resource. The final result is never recycled here.
            if (newLoadedResource != null && !newLoadedResource.equals(loadedResource) && !newLoadedResource.equals(transformed)) {
                newLoadedResource.recycle();
            }
            newLoadedResource = transformed;
        }
        return newLoadedResource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each step writes into the same digest in list order, so the combined key depends on both
        // the steps and their sequence.
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            ((Transformation)iterator.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof MultiTransformation) {
            object = (MultiTransformation)object;
            return this.transformations.equals(((MultiTransformation)object).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
