/*
 * Writes data into a file and reports success as a boolean.
 */
package app.transform;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(T data, File file, Options options);
}
