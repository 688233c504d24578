/*
 * Holds the compress layout's title bar, preview, ratio and format radio buttons, size input and
 * action views as public final fields. A concrete binding sets each field once, passing the root
 * and each view in parameter order. The null component and zero observed fields go to
 * LayoutBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valsanor.photocompression.customView.TitleBackBar;

/** Views of the size compression screen (activity_compress). */
public abstract class ActivityCompressBinding extends LayoutBinding {
  public final TitleBackBar titleBar;
  public final ImageView previewImage;
  public final View selectImageHint;
  public final View selectImageButton;
  public final View switchPreviewButton;
  public final TextView imageInfoText;
  public final RadioGroup ratioGroup;
  public final RadioButton ratio100Button;
  public final RadioButton ratio50Button;
  public final RadioButton ratio30Button;
  public final RadioButton originalFormatButton;
  public final RadioButton pngButton;
  public final RadioButton jpegButton;
  public final RadioButton webpButton;
  public final EditText kbInput;
  public final View sizeTipButton;
  public final View compressButton;

  /**
   * The parameter order is the order in which the implementation passes slots 1 to 17; swapping
   * two views of the same type would still compile but wire the wrong view into a field.
   */
  public ActivityCompressBinding(View _root, TitleBackBar titleBar, ImageView previewImage, View selectImageHint, View selectImageButton, View switchPreviewButton, TextView imageInfoText, RadioGroup ratioGroup, RadioButton ratio100Button, RadioButton ratio50Button, RadioButton ratio30Button, RadioButton originalFormatButton, RadioButton pngButton, RadioButton jpegButton, RadioButton webpButton, EditText kbInput, View sizeTipButton, View compressButton) {
    // No binding component and zero local fields, since nothing in this layout is observed.
    super(null, _root, 0);
    this.titleBar = titleBar;
    this.previewImage = previewImage;
    this.selectImageHint = selectImageHint;
    this.selectImageButton = selectImageButton;
    this.switchPreviewButton = switchPreviewButton;
    this.imageInfoText = imageInfoText;
    this.ratioGroup = ratioGroup;
    this.ratio100Button = ratio100Button;
    this.ratio50Button = ratio50Button;
    this.ratio30Button = ratio30Button;
    this.originalFormatButton = originalFormatButton;
    this.pngButton = pngButton;
    this.jpegButton = jpegButton;
    this.webpButton = webpButton;
    this.kbInput = kbInput;
    this.sizeTipButton = sizeTipButton;
    this.compressButton = compressButton;
  }
}
