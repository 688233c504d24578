/*
 * Holds eleven views of the radio-group screen, including the RadioGroup itself, as final public
 * fields. Each is set once from its constructor argument after the superclass constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.valsanor.photocompression.customView.TitleBackBar;

public abstract class RadioGroupBindingBase extends LayoutBinding {
  public final ImageView backImage;

  public final TextView actionText;

  public final TextView captionText;

  public final ImageView iconImage;

  public final RadioButton radioButtonThree;

  public final RadioButton radioButtonTwo;

  public final RadioButton radioButtonFour;

  /**
   * Unlike ScrollRadioBindingBase, this base keeps the group, so callers can read the checked
   * button from this one field.
   */
  public final RadioGroup radioGroup;

  public final TextView subtitleText;

  public final ImageView iconImageEdit;

  public final TitleBackBar titleBar;

  /**
   * The three RadioButton parameters sit side by side (Three, Two, Four), so passing them in
   * another order compiles but binds the wrong buttons; RadioGroupBinding passes slots 11, 10 and
   * 12.
   */
  public RadioGroupBindingBase(View _root,
      ImageView backImage, TextView actionText, TextView captionText, ImageView iconImage,
      RadioButton radioButtonThree, RadioButton radioButtonTwo, RadioButton radioButtonFour,
      RadioGroup radioGroup, TextView subtitleText, ImageView iconImageEdit, TitleBackBar titleBar) {
    super(null, _root, 0);
    this.backImage = backImage;
    this.actionText = actionText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonFour = radioButtonFour;
    this.radioGroup = radioGroup;
    this.subtitleText = subtitleText;
    this.iconImageEdit = iconImageEdit;
    this.titleBar = titleBar;
  }
}
