/*
 * Accepts every source and wraps a non-null Drawable in a GenericDrawableResource; a null source
 * yields null instead of a resource.
 */
package app.drawable.decode;

import android.graphics.drawable.Drawable;

import app.resource.Resource;
import app.transform.Options;
import app.transform.ResourceDecoder;

public final class DrawableDecoder
    implements ResourceDecoder {

  @Override
  public final boolean handles(Object source, Options options) {
    return true;
  }

  @Override
  public final Resource decode(Object source, int width, int height, Options options) {
    // A non-null source that is not a Drawable fails here with a ClassCastException.
    Drawable drawable = (Drawable) source;
    return drawable != null ? new GenericDrawableResource(drawable) : null;
  }


}
