/*
 * Computes surface colours tinted by elevation, following the theme. The constructor reads the
 * theme's overlay switch, overlay colour, accent colour and surface colour once, along with the
 * display density. compositeOverlayIfNeeded tints only a colour that matches the surface colour
 * when its alpha is ignored, and only while overlays are enabled. compositeOverlay mixes in the
 * overlay colour by a fraction derived from elevation and optionally lays the faint accent on top.
 * It then restores the caller's alpha.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.google.android.material.R;

import app.attr.TypedValueUtils;
import app.color.ColorCompositor;
import app.palette.ColorUtils;

public final class ElevationOverlayProvider {
  /** Alpha applied to the accent color before it is composited over the overlay. */
  public static final int ACCENT_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);

  public final int overlayColor;
  public final int surfaceColor;
  public final int accentColor;
  public final float displayDensity;
  public final boolean overlayEnabled;

  /**
   * @param context Context used to resolve ElevationOverlayProvider attributes.
   */
  public ElevationOverlayProvider(Context context) {
    boolean elevationOverlayEnabled = false;
    TypedValue elevationOverlayTypedValue =
        TypedValueUtils.resolveAttribute(context, R.attr.elevationOverlayEnabled);
    // The switch counts only when the attribute resolves to a boolean; a missing or differently
    // typed value leaves overlays off.
    if (elevationOverlayTypedValue != null && elevationOverlayTypedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
      elevationOverlayEnabled = (elevationOverlayTypedValue.data != 0);
    }

    // Unresolved colours fall back to 0; an accent of 0 equals Color.TRANSPARENT, so the accent
    // step is then skipped.
    int elevationOverlayColor = ColorUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
    int elevationOverlayAccentColor =
        ColorUtils.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor =
        ColorUtils.resolveColor(context, R.attr.colorSurface, 0);
    float displayDensity = context.getResources().getDisplayMetrics().density;

    this.overlayEnabled = elevationOverlayEnabled;
    this.overlayColor = elevationOverlayColor;
    this.accentColor = elevationOverlayAccentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  // Overlay fraction grows logarithmically with the elevation in dp and is capped at 1.
  private float calculateOverlayAlphaFraction(float elevationDp) {
    // A zero or negative elevation or density gives no overlay at all.
    if (displayDensity <= 0.0F || elevationDp <= 0.0F) {
      return 0.0F;
    }

    float elevationFraction = elevationDp / displayDensity;

    // With density 2 and elevation 4 the ratio is 2, log1p(2) is about 1.099, times 4.5 plus 2 is
    // about 6.94, so the fraction is about 0.069.
    return Math.min(((float) Math.log1p(elevationFraction) * 4.5F + 2.0F) / 100.0F, 1.0F);
  }

  public int compositeOverlayIfNeeded(
      int backgroundColor, float elevationDp) {
    if (!overlayEnabled
        || !isSurfaceColor(backgroundColor, surfaceColor)) {
      return backgroundColor;
    }
    return compositeOverlay(backgroundColor, elevationDp);
  }

  public int compositeOverlay(
      int backgroundColor,
      float elevationDp) {
    float fractionAlpha = calculateOverlayAlphaFraction(elevationDp);
    int originalAlpha = Color.alpha(backgroundColor);
    // The background is made opaque before mixing so its own transparency does not affect the
    // blend; its alpha is put back at the end.
    int overlayColor =
        ColorUtils.blend(
            ColorCompositor.withAlpha(backgroundColor, 255),
            this.overlayColor,
            fractionAlpha);
    // The accent is laid over the mixed colour only when an accent is set and the elevation
    // produced some overlay.
    if (accentColor != Color.TRANSPARENT
        && fractionAlpha > 0) {
      int accentColorWithAlpha =
          ColorCompositor.withAlpha(accentColor, ACCENT_OVERLAY_ALPHA);
      overlayColor = ColorCompositor.compositeColors(accentColorWithAlpha, overlayColor);
    }
    return ColorCompositor.withAlpha(overlayColor, originalAlpha);
  }

  private boolean isSurfaceColor(
      int backgroundColor, int themeSurfaceColor) {
    // Matching ignores the background's alpha, so a translucent surface colour still gets the
    // overlay.
    return ColorCompositor.withAlpha(backgroundColor, 255) == themeSurfaceColor;
  }
}
