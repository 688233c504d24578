/*
 * Keeps the title bar, the container layout and the image view as final fields for subclasses to
 * read; the constructor stores each argument as passed and hands the root view to LayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valsanor.photocompression.customView.TitleBackBar;

/** Views of the watermark text screen (activity_addwatertext). */
public abstract class WaterTextBinding extends LayoutBinding {
  public final TitleBackBar titleBar;
  public final RelativeLayout container;
  public final ImageView imageView;

  public WaterTextBinding(View _root, TitleBackBar titleBar, RelativeLayout container, ImageView imageView) {
    super(null, _root, 0);
    this.titleBar = titleBar;
    this.container = container;
    this.imageView = imageView;
  }
}
