/*
 * Transforms a resource to target dimensions, and through Key contributes to cache keys.
 */
package app.transform;

import android.content.Context;

import resource.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
