/*
 * Keeps the matting layout's views as final public fields, set once from the concrete binding. The
 * two RecyclerViews and two ImageViews are typed, while the placeholder and both buttons are plain
 * Views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.photocompression.customView.TitleBackBar;

/** Views of the matting screen (activity_matting). */
public abstract class MattingBinding extends LayoutBinding {
  public final TitleBackBar titleBar;
  public final ImageView photoView;
  public final View placeholderImage;
  public final ImageView resultImage;
  public final RecyclerView bgTypeList;
  public final RecyclerView bgDetailList;
  public final View tipButton;
  public final View saveButton;

  /**
   * The parameter order matches slots 1 to 8 in ActivityMattingBinding, including the ImageView,
   * View, ImageView sequence of slots 2 to 4.
   */
  public MattingBinding(View _root, TitleBackBar titleBar, ImageView photoView, View placeholderImage, ImageView resultImage, RecyclerView bgTypeList, RecyclerView bgDetailList, View tipButton, View saveButton) {
    super(null, _root, 0);
    this.titleBar = titleBar;
    this.photoView = photoView;
    this.placeholderImage = placeholderImage;
    this.resultImage = resultImage;
    this.bgTypeList = bgTypeList;
    this.bgDetailList = bgDetailList;
    this.tipButton = tipButton;
    this.saveButton = saveButton;
  }
}
