/*
 * Holds the card layout's views as final public fields, set once from a concrete binding's
 * constructor; the parameters follow the order of slots 1 to 10 in ActivityCardBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.photocompression.customView.TitleBackBar;

/** Views of the ID photo screen (activity_card). */
public abstract class CardBinding extends LayoutBinding {
  public final TitleBackBar titleBar;
  public final ImageView ivPreview;
  public final View ivEmpty;
  public final View emptyHint;
  public final ImageView resultImage;
  public final TextView tvSize;
  public final RecyclerView rvBgType;
  public final RecyclerView rvBgDetail;
  public final View btnTips;
  public final View btnSave;

  /**
   * ivEmpty, emptyHint, btnTips and btnSave are plain Views, so callers can set visibility and
   * click listeners on them but need a cast for anything more specific.
   */
  public CardBinding(View _root, TitleBackBar titleBar, ImageView ivPreview, View ivEmpty, View emptyHint, ImageView resultImage, TextView tvSize, RecyclerView rvBgType, RecyclerView rvBgDetail, View btnTips, View btnSave) {
    super(null, _root, 0);
    this.titleBar = titleBar;
    this.ivPreview = ivPreview;
    this.ivEmpty = ivEmpty;
    this.emptyHint = emptyHint;
    this.resultImage = resultImage;
    this.tvSize = tvSize;
    this.rvBgType = rvBgType;
    this.rvBgDetail = rvBgDetail;
    this.btnTips = btnTips;
    this.btnSave = btnSave;
  }
}
