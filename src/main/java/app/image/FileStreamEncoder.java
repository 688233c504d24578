/*
 * One class plays several unrelated roles, chosen by the constructor and the kind value. It copies
 * an InputStream into a file through a pooled buffer, wraps a resource with Resources, or holds an
 * executor, deque, list, view overlay or string. The type of data must match the method used:
 * encode needs an ArrayPool, transform needs Resources, and toString with kind 6 needs a String,
 * otherwise the cast throws ClassCastException. getInstance lazily builds one shared kind-0
 * instance that holds a five-thread pool.
 */
package app.image;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import app.transform.Options;
import app.transform.ResourceEncoder;

import resource.Resource;

import com.google.android.material.internal.l_2;

import pool.ArrayPool;

import transformer.ResourceTransformer;

import wrap.ResourceWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileStreamEncoder implements ResourceEncoder, ResourceTransformer, l_2 {

    public final int kind;
    /**
     * Volatile so that the double-checked locking in getInstance hands a fully built object to
     * other threads.
     */
    public static volatile FileStreamEncoder instance;
    // What this holds depends on the constructor and kind used
    public Object data;

    public FileStreamEncoder(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    public FileStreamEncoder(int kind) {
        this.kind = kind;
        // Kind 1 gets a deque, kind 4 a list, and every other kind a fixed pool of five threads.
        switch (kind) {
            case 1:
                this.data = new ArrayDeque();
                break;
            case 4:
                this.data = new ArrayList();
                break;
            default:{
                if (data != null) {
                    synchronized (this) {
                        if (data != null) {
                            ((ExecutorService) data).shutdownNow();
                        }
                        data = null;
                    }
                }
                data = Executors.newFixedThreadPool(5);
                break;
            }
        }
    }

    public static FileStreamEncoder getInstance() {
        if (instance == null) {
            synchronized (FileStreamEncoder.class) {
                if (instance == null) {
                    instance = new FileStreamEncoder(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream is = (InputStream) data;
        // Borrows a 64 KB buffer, which the finally block returns to the pool whether or not the
        // copy succeeds.
        byte[] bArr = (byte[]) ((ArrayPool) this.data).get(65536, byte[].class);
        boolean success = false;
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while (true) {
                int read = is.read(bArr);
                if (read == -1) {
                    break;
                } else {
                    fos.write(bArr, 0, read);
                }
            }
            // Closing before success is set means a failure during close also yields false. The
            // second close in finally has no effect on an already closed FileOutputStream.
            fos.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException unused) {
                }
            }
            ((ArrayPool) this.data).put(bArr);
        }
        return success;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        return ResourceWrapper.wrap((Resources) data, resource);
    }

    public FileStreamEncoder(View view) {
        kind = 5;
        data = view.getOverlay();
    }

    public FileStreamEncoder(Resources resources) {
        kind = 3;
        data = resources;
    }

    @Override
    public final String toString() {
        if (this.kind == 6) {
            return (String) this.data;
        }
        return super.toString();
    }

}
