package app.drawable.decode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class ThemedDrawableLoader {
  /**
   * Cleared after the first NoClassDefFoundError, so later calls go straight to the plain
   * Resources lookup.
   */
  public static volatile boolean useAppCompat = true;

  public static Drawable loadDrawable(
      Context context, Context target, int drawableId, Resources.Theme theme) {
    try {
      if (useAppCompat) {
        Context themedContext = theme == null ? target : new ContextThemeWrapper(target, theme);
        return AppCompatResources.getDrawable(
            /* context= */ themedContext, drawableId);
      }
    } catch (NoClassDefFoundError e) {
      useAppCompat = false;
    } catch (IllegalStateException e) {
      // Packages are compared by name to decide between rethrowing and the external lookup.
      if (context.getPackageName().equals(target.getPackageName())) {
        // The resource belongs to the application of the source context.
        throw e;
      }
      // The resource belongs to an external app.
      return ContextCompat.getDrawable(target, drawableId);
    } catch (Resources.NotFoundException e) {
      // Fall back to the plain resources lookup below.
    }

    // With no theme given, the target context's own theme is applied.
    if (theme == null) {
      theme = target.getTheme();
    }

    Resources resources = target.getResources();
    return resources.getDrawable(drawableId, theme);

  }
}
