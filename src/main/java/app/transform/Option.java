/*
 * A named, typed setting with a default value and an updater that writes the setting into a
 * cache-key digest. Options are told apart by key alone. Two options with the same key but
 * different defaults or updaters count as equal.
 */
package app.transform;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {

    public final String key;
    public final T value;
    public final Updater<T> updater;
    /**
     * Holds the key's bytes in Key.CHARSET. Options.updateDiskCacheKey fills it on first use and
     * reuses it afterwards.
     */
    public volatile byte[] keyBytes;

    public interface Updater<T> {
        void update(byte[] bArr, T t, MessageDigest messageDigest);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            Option option = (Option) obj;
            return this.key.equals(option.key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return android.support.v4.media.b_2.f("Option{key='").append(this.key).append('\'').append('}').toString();
    }

    /**
     * Options made with of use this updater, so their values add nothing to the cache key.
     */
    public static final Updater<Object> noOpUpdater = new Updater<Object>() {
        @Override
        public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        }
    };

    public static <T> Option<T> of(String key, T value) {
        return new Option(key, value, noOpUpdater);
    }

    public Option(String key, T value, Updater<T> updater) {
        // TextUtils.isEmpty is true for null as well as "", so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.updater = updater;
        }
    }
}
