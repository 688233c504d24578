/*
 * Callback contract for reporting each ready file, error messages, and completion.
 */
package app.files;

import java.io.File;

public interface FileEventListener {
    void onComplete();
    void onFileReady(File f);
    void onError(String message);
}
