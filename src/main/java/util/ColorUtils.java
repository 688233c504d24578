package util;

/**
 * Null checks that the listeners make on what they were handed, with the messages that name the
 * missing value.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
