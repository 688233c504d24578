/*
 * Holds a layout's two radio groups, their radio buttons, a chooser image, preview, result and
 * placeholder texts and a title bar as final public fields. A concrete binding's constructor sets
 * each field once. No component and no observed fields are passed to LayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valsanor.photocompression.customView.TitleBackBar;

/** Views of the image to PDF screen (activity_imagetopdf). */
public abstract class ScrollSettingsBindingBase extends LayoutBinding {
  public final RadioButton a3Button;
  public final RadioButton a4Button;
  public final ImageView chooseImageView;
  public final TextView convertButton;
  public final TextView resultText;
  public final ImageView previewImage;
  public final RadioButton noMarginButton;
  public final RadioButton imageSizeButton;
  public final RadioGroup marginGroup;
  public final RadioGroup pageSizeGroup;
  public final TextView placeholderText;
  public final RadioButton mediumMarginButton;
  public final TitleBackBar titleBar;
  public final RadioButton largeMarginButton;

  /**
   * The fourteen views are not grouped by role in this list, which runs from a3Button to
   * largeMarginButton, so a subclass must match this exact order. Neighbours such as a3Button and
   * a4Button, or convertButton and resultText, share a type, so a mismatch still compiles.
   */
  public ScrollSettingsBindingBase(View _root, RadioButton a3Button, RadioButton a4Button, ImageView chooseImageView, TextView convertButton, TextView resultText, ImageView previewImage, RadioButton noMarginButton, RadioButton imageSizeButton, RadioGroup marginGroup, RadioGroup pageSizeGroup, TextView placeholderText, RadioButton mediumMarginButton, TitleBackBar titleBar, RadioButton largeMarginButton) {
    super(null, _root, 0);
    this.a3Button = a3Button;
    this.a4Button = a4Button;
    this.chooseImageView = chooseImageView;
    this.convertButton = convertButton;
    this.resultText = resultText;
    this.previewImage = previewImage;
    this.noMarginButton = noMarginButton;
    this.imageSizeButton = imageSizeButton;
    this.marginGroup = marginGroup;
    this.pageSizeGroup = pageSizeGroup;
    this.placeholderText = placeholderText;
    this.mediumMarginButton = mediumMarginButton;
    this.titleBar = titleBar;
    this.largeMarginButton = largeMarginButton;
  }
}
