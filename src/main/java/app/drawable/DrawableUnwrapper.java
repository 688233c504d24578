package app.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableUnwrapper {
    /**
     * Unwraps one DrawableWrapper layer only; any other drawable comes back unchanged, cast to T
     * unchecked.
     */
    public static <T extends Drawable> T unwrap(Drawable drawable) {
        if (drawable instanceof DrawableWrapper) {
            DrawableWrapper wrapper = (DrawableWrapper) drawable;
            return (T) wrapper.getWrapped();
        }
        return (T) drawable;
    }
}
