/*
 * Rotates and compresses bitmaps into in-memory streams, downsamples image files while decoding
 * them, and writes bitmaps or byte streams to files. The methods share no state, and the stream
 * from compressToStream can be passed to saveStream to keep it on disk. Failures are printed and
 * come back as null rather than being thrown.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public final class BitmapUtils {

    public static ByteArrayOutputStream compressToStream(final Bitmap bitmap, final int targetSizeKb, final boolean isCompress, final int rotateAngle,
                                                         final Bitmap.CompressFormat compressFormat) {
        ByteArrayOutputStream imgStream;
        Bitmap rotatedBitmap = bitmap;
        imgStream = null;
        try {
            // Rotation is about the bitmap's centre, and createBitmap returns a new bitmap sized
            // to the rotated bounds, so 90 degrees on 400x300 gives 300x400. The input bitmap is
            // left as it is.
            if (rotateAngle != 0) {
                final Matrix matrix = new Matrix();
                matrix.setRotate(rotateAngle, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            imgStream = new ByteArrayOutputStream();
            int quality = 100;
            rotatedBitmap.compress(compressFormat, quality, imgStream);
            if (isCompress) {
                // Lower the quality in steps of 5 until the output fits the target size
                while (imgStream.toByteArray().length / 1024 > targetSizeKb && quality > 0) {
                    // Each pass recompresses at the quality left by the previous pass, so the
                    // first retry repeats 100. Size is measured in truncated KB, so 200.9 KB
                    // counts as 200 and passes a 200 target. The last attempt uses quality 5, then
                    // quality reaches 0 and the loop ends even if the target is still missed.
                    imgStream.reset();
                    rotatedBitmap.compress(compressFormat, quality, imgStream);
                    quality = quality - 5;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null only if an exception happened before the stream was created. A later
        // exception returns the stream with whatever it already holds.
        return imgStream;
    }

    public static Bitmap scaleBitmap(String path, int maxSize, boolean scale) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (scale) {
                int height = options.outHeight;
                int width = options.outWidth;
                int sampleSize = 1;
                if (height > maxSize || width > maxSize) {
                    // The larger rounded ratio wins: 3000x4000 with maxSize 1000 gives round(3)=3
                    // and round(4)=4, so 4. Because of rounding, 1400 against 1000 gives 1, and
                    // the image stays above maxSize.
                    sampleSize = Math.round(((float) height) / ((float) maxSize));
                    int round = Math.round(((float) width) / ((float) maxSize));
                    if (sampleSize < round) {
                        sampleSize = round;
                    }
                }
                options.inSampleSize = sampleSize;
            } else {
                options.inSampleSize = 1;
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null when the file cannot be read or decoded.
        return bitmap;
    }

    /**
     * Returns null on failure. Either way the bitmap stays usable, since every caller still shows
     * or keeps it.
     */
    public static File saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat compressFormat) {
        File file = new File(path);
        // Opening the stream creates or truncates the file, so a failure after that point can
        // leave a partial or empty file.
        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(compressFormat, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when writing failed.
     */
    public static File saveStream(ByteArrayOutputStream byteArrayOutputStream, String path) {
        File file = new File(path);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // The whole buffer is written in one call.
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
