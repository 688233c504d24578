/*
 * Checks whether a source can be decoded with given options, then decodes it into a resource.
 */
package app.transform;

import resource.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int i, int i2, Options options) throws IOException;
}
