/*
 * A ContentProvider installed under the authority "media". It keeps each inserted row in a list
 * shared by all instances and backs each returned uri with a cache file named after the uri's last
 * segment. query returns no cursor, update reports one row changed and delete reports none.
 * install clears the list, so row numbering starts again in each test that calls it.
 */
package com.valsanor.photocompression

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import java.io.File

/**
 * The gallery for tests: Robolectric has no MediaStore, so this provider takes its rows and keeps
 * each row's bytes in a file.
 */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The new uri ends in the row count, so the first insert after install returns a uri
        // ending in 1. Null values are stored as an empty row.
        rows += values ?: ContentValues()
        return Uri.withAppendedPath(uri, rows.size.toString())
    }

    /**
     * The mode string is parsed by ParcelFileDescriptor.parseMode; "w" creates and truncates the
     * file, while reading a uri that was never written fails because there is no file.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri) = "image/*"

    companion object {
        /**
         * This list lives in the companion object, so it outlives providers and tests unless
         * install clears it.
         */
        val rows = ArrayList<ContentValues>()

        fun file(uri: Uri) = File(Picks.app.cacheDir, "gallery-" + uri.lastPathSegment)

        fun install() {
            rows.clear()
            Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        }
    }
}
