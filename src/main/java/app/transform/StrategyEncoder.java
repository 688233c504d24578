/*
 * An encoder for resources that also reports its encode strategy for the given options.
 */
package app.transform;

import resource.Resource;

import com.bumptech.glide.load.EncodeStrategy;

public interface StrategyEncoder<T> extends ResourceEncoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
