/*
 * Stores short strings in files as bytes XOR-scrambled with an 8-entry int key and followed by two
 * check bytes, and separately gzips whole files. writeEncodedFile turns a string into bytes,
 * passes them through encodeBytes with KEY and writes the result. readDecodedFile reads the whole
 * file and checks and unscrambles it through decodeBytes with the same KEY, so a string written by
 * one is read back by the other. compressFile stands apart: it reads a file, gzips it in memory
 * and writes the result under a derived path. Caught exceptions are logged and reported as null,
 * false or the unchanged input path.
 */
package com.uc.crashsdk.file;

import android.support.v4.media.b_2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class EncodedFileStore {

    // XOR keys, 8 entries each; replace with the real values.
    private static final int[] KEY = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] BACKUP_KEY = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] ALT_KEY = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Returns null when the file is absent, when reading fails, or when decodeBytes rejects the
     * content. A decoded result ending in byte 10 ('\n') loses that one byte, so "abc\n" reads
     * back as "abc".
     */
    public static String readDecodedFile(final String path) {
        if (!new File(path).exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            final File file = new File(path);
            fileInputStream = new FileInputStream(file);
            // The buffer is sized from file.length() and filled by a single read call, so the
            // whole file is expected to arrive in one read.
            final byte[] array = new byte[(int)file.length()];
            fileInputStream.read(array);
            // Closing here and nulling the reference leaves the finally block nothing to close a
            // second time.
            IoUtils.closeQuietly(fileInputStream);
            fileInputStream = null;
            // A file shorter than 2 bytes, or one whose check bytes don't match, decodes to null,
            // and that returns null below.
            final byte[] decodeBytes = decodeBytes(array, EncodedFileStore.KEY);
            if (decodeBytes == null || decodeBytes.length <= 0) {
                return null;
            }
            // Drop a trailing newline
            return (decodeBytes[decodeBytes.length - 1] == 10) ? new String(decodeBytes, 0, decodeBytes.length - 1) : new String(decodeBytes);
        }
        catch (Exception ex) {
            IoUtils.logError(ex);
            return null;
        }
        finally {
            IoUtils.closeQuietly(fileInputStream);
        }
    }

    // XORs the data with the key and appends two check bytes derived from the XOR of the plain bytes.
    private static byte[] encodeBytes(final byte[] array, final int[] array2) {
        // A non-null result is two bytes longer than the input, and key entry i % 8 is used, so
        // the key repeats every 8 bytes. For 3 input bytes, bytes 0-2 are scrambled with
        // key[0..2], and bytes 3 and 4 hold key[0] and key[1], each XORed with the running XOR of
        // the 3 plain bytes. The (byte) cast keeps only the low 8 bits of each key int.
        if (array == null || array2 == null || array2.length != 8) {
            return null;
        }
        byte b = 0;
        try {
            final byte[] array3 = new byte[array.length + 2];
            for (int i = 0; i < array.length; ++i) {
                array3[i] = (byte)(array2[i % 8] ^ array[i]);
                b ^= array[i];
            }
            array3[array.length] = (byte)((array2[0] ^ b) & 0xFF);
            array3[array.length + 1] = (byte)((array2[1] ^ b) & 0xFF);
            return array3;
        }
        catch (Exception ex) {
            IoUtils.logError(ex);
            return null;
        }
    }

    // Gzips the file and writes the result to the path with the given suffix; returns the new path, or the original one on failure.
    public static String compressFile(final String str, final String str2, final boolean z) {
        byte[] readAllBytes;
        boolean b;
        boolean b2;
        if (!z) {
            return str;
        }
        if (IoUtils.isBlank(str)) {
            return str;
        }
        final File file = new File(str);
        if (!file.exists()) {
            return str;
        }
        // Files larger than 3,145,728 bytes (3 MiB) are not compressed and the input path comes
        // back unchanged, just as for z false, a blank path, a missing file or an empty read.
        if (file.length() > 3145728L) {
            return str;
        }
        readAllBytes = IoUtils.readAllBytes(file);
        if (readAllBytes == null || readAllBytes.length <= 0) {
            return str;
        }
        else {
            b = false;
            String s = str;
            if (z) {
                ByteArrayOutputStream byteArrayOutputStream = null;
                GZIPOutputStream gzipOutputStream = null;
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // Closing the gzip stream in the finally block writes its remaining data and
                    // trailer into the byte array stream, which still accepts writes after its own
                    // close, so toByteArray below sees the complete gzip output.
                    gzipOutputStream = new GZIPOutputStream((OutputStream)byteArrayOutputStream);
                    gzipOutputStream.write(readAllBytes);
                    byteArrayOutputStream.flush();
                }
                catch (Throwable t) {
                    IoUtils.logError(t);
                }
                finally {
                    IoUtils.closeQuietly((Closeable)byteArrayOutputStream);
                    IoUtils.closeQuietly(gzipOutputStream);
                }
                try {
                    b2 = true;
                    readAllBytes = byteArrayOutputStream.toByteArray();
                }
                catch (Throwable t2) {
                    IoUtils.logError(t2);
                    b2 = false;
                }
                // On any failure up to here the original path is returned and nothing is written.
                if (!b2 || readAllBytes == null || readAllBytes.length <= 0) {
                    return str;
                }
                // The output path comes from b_2.e with the input path and the suffix; from here
                // on only the compressed bytes are used.
                s = b_2.e(str, str2);
                b = true;
            }
            if (b) {
                String target = s;
                boolean replace = false;
                // Write to a temporary file first when the target has the source's name
                if (s.equals(file.getName())) {
                    target = b_2.e(s, ".tmp");
                    replace = true;
                }
                final File targetFile = new File(target);
                boolean written = true;
                // When the temporary name is used, the source is deleted and the temporary file is
                // renamed onto it, so the gzip data ends up under the source's own path. The
                // derived path is returned only if the write succeeds.
                if (!IoUtils.writeBytes(targetFile, readAllBytes)) {
                    written = false;
                } else if (replace) {
                    file.delete();
                    targetFile.renameTo(file);
                }
                if (written) {
                    return s;
                }
            }
            return str;
        }
    }

    /**
     * Reverses encodeBytes by treating the last two bytes as check bytes and unscrambling the rest
     * with the repeating key. A 10-byte input gives 8 data bytes using key[0..7], and its bytes 8
     * and 9 must equal key[0] and key[1] XORed with the running XOR of those 8 decoded bytes, or
     * null comes back. Input under 2 bytes, or a key whose length is not 8, also gives null.
     * Exactly 2 bytes decode to an empty array when they match key[0] and key[1] directly.
     */
    private static byte[] decodeBytes(final byte[] array, final int[] array2) {
        // Validate parameters
        if (array.length - 0 < 2 || array2 == null || array2.length != 8) {
            return null;
        }

        int index;
        byte xorValue = 0;
        try {
            byte[] decodedBytes = new byte[array.length - 0 - 2];

            for (index = 0; index < decodedBytes.length; ++index) {
                decodedBytes[index] = (byte)(array[index + 0] ^ array2[index % 8]);
                xorValue = (byte)(decodedBytes[index] ^ xorValue);
            }

            // Verify the two trailing check bytes
            if (array[0 + decodedBytes.length] == (byte)((array2[0] ^ xorValue) & 0xFF) && array[1 + (0 + decodedBytes.length)] == (byte)((array2[1] ^ xorValue) & 0xFF)) {
                return decodedBytes;
            } else {
                return null;
            }
        } catch (Exception e) {
            IoUtils.logError(e);
            return null;
        }
    }

    /**
     * Returns false when the file can't be opened or encoding fails, and deletes an existing file
     * first so the new content replaces it. s.getBytes() uses the platform default charset, the
     * same one that readDecodedFile's new String uses.
     */
    public static boolean writeEncodedFile(final String pathname, final String s) {
        FileOutputStream fileOutputStream = null;
        try {
            final File file = new File(pathname);
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
        }
        catch (Throwable t) {
            IoUtils.logError(t);
        }
        if (fileOutputStream == null) {
            return false;
        }
        final byte[] encodeBytes = encodeBytes(s.getBytes(), EncodedFileStore.KEY);
        if (encodeBytes == null) {
            IoUtils.closeQuietly(fileOutputStream);
            return false;
        }
        try {
            fileOutputStream.write(encodeBytes);
            return true;
        }
        catch (Throwable t2) {
            IoUtils.logError(t2);
            return false;
        }
        finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
    }
}
