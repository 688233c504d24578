/*
 * Holds values set for Option keys and returns an option's default when it has no entry. Every
 * stored entry is fed into a disk-cache digest through its option's updater. Equality and hash
 * follow the stored map only, not the defaults.
 */
package app.transform;

import util.ArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

    public final <T> T get(Option<T> option) {
        // containsKey is checked first, so an explicitly stored null is returned instead of the
        // default.
        T value = values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
        return value;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Option option = (Option) this.values.keyAt(i);//the key
            Object l = this.values.valueAt(i);    //the value
            Option.Updater updater = option.updater;
            if (option.keyBytes == null) {
                // The key bytes are cached on the shared Option, so later digests skip the
                // encoding.
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, l, messageDigest);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            Options options = (Options) obj;
            return this.values.equals(options.values);
        }
        return false;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.b_2.f("Options{values=").append(this.values).append('}').toString();
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    public final void putAll(Options options) {
        values.putAllFrom(options.values);
    }
}
