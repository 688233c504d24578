/*
 * Abstract base for resources that hold one non-null Drawable. get hands out a new instance built
 * from the drawable's constant state when it has one, otherwise the held drawable itself.
 * initialize warms the bitmap for drawing: a BitmapDrawable's bitmap or a GifDrawable's first
 * frame. Other drawable types are left untouched. Subclasses supply size, recycling and resource
 * class.
 */
package app.drawable.decode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable>
    implements Resource, Initializable {
  public final T drawable;

  public DrawableResource(T drawable) {
    this.drawable =
        Objects.requireNonNull(drawable, "Argument must not be null");
  }

  @Override
  public final Object get() {
    Drawable current = drawable;
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState != null) {
      // Each call returns a separate drawable sharing the constant state, so callers are not all
      // handed the single held instance.
      current = constantState.newDrawable();
    }
    return current;
  }

  @Override
  public void initialize() {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }
}
