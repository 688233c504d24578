package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.WrappedDrawable;

public final class DrawableUnwrapper {
    /**
     * Unwraps one WrappedDrawable layer only; any other drawable comes back unchanged, cast to T
     * unchecked.
     */
    public static <T extends Drawable> T unwrap(Drawable drawable) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable) drawable;
            return (T) wrapper.getWrappedDrawable();
        }
        return (T) drawable;
    }
}
