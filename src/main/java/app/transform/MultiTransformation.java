/*
 * Chains several transformations into one, feeding each result into the next in list order and
 * recycling the intermediate resources along the way. Cache keys, equality and hash all follow the
 * same ordered list. The same transformations in a different order therefore form a different key.
 */
package app.transform;

import android.content.Context;

import resource.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformationArr) {
        // An empty chain is rejected. With a single element, transform simply returns that
        // element's result.
        if (transformationArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            this.transformations = Arrays.asList(transformationArr);
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each transformation writes into the same digest, in list order.
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            ((Transformation) iterator.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int i, int i2) {
        Resource current = resource;
        Iterator iterator = transformations.iterator();
        while (iterator.hasNext()) {

            Transformation transformation = (Transformation) iterator.next();
            Resource transformed = transformation.transform(context, current, i, i2);
            // Intermediate results are released; the original input and the final result are kept
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                // Example with A then B: A turns r0 into r1, and B turns r1 into r2. r1 is
                // recycled, r0 stays with the caller, and r2 is returned. If A returns r0 itself,
                // nothing is recycled at that step.
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation that = (MultiTransformation) o;
            return this.transformations.equals(that.transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
