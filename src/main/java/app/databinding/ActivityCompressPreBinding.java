/*
 * Holds the preview layout's PhotoView and title bar as final fields for a concrete binding to
 * fill; it passes no binding component and no observed fields to LayoutBinding.
 */
package app.databinding;

import android.view.View;

import com.luck.picture.lib.photoview.PhotoView;
import com.valsanor.photocompression.customView.TitleBackBar;

/** Views of the preview screen (activity_compress_pre). */
public abstract class ActivityCompressPreBinding extends LayoutBinding {
  public final PhotoView photoView;
  public final TitleBackBar titleBar;

  public ActivityCompressPreBinding(View _root, PhotoView photoView, TitleBackBar titleBar) {
    super(null, _root, 0);
    this.photoView = photoView;
    this.titleBar = titleBar;
  }
}
