/*
 * Drawable resource with no cleanup, sized from the intrinsic dimensions at four bytes per pixel.
 */
package app.drawable.decode;

import android.graphics.drawable.Drawable;

public final class GenericDrawableResource
    extends DrawableResource<Drawable> {
  public GenericDrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Override
  public final int getSize() {
    // The size is never below 1; an intrinsic width of -1 with height 100 gives -400, which
    // becomes 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public final void recycle() {
    // Do nothing.
  }

  @Override
  public final Class<Drawable> getResourceClass() {
    // Returns the runtime class of the held drawable.
    return (Class<Drawable>) drawable.getClass();
  }
}
