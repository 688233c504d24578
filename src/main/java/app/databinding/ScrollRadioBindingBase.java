/*
 * Holds eleven views of the scrolling radio screen as final public fields: all four RadioButtons,
 * but not their RadioGroup. Each field is set once from its constructor argument after the
 * superclass constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;


import com.valsanor.photocompression.customView.TitleBackBar;

public abstract class ScrollRadioBindingBase extends LayoutBinding {
  public final ImageView backImage;

  public final TextView actionText;

  public final TextView captionText;

  public final ImageView iconImage;

  public final RadioButton radioButtonThree;

  public final RadioButton radioButtonOne;

  public final RadioButton radioButtonTwo;

  public final RadioButton radioButtonFour;

  public final TextView subtitleText;

  public final ImageView iconImageEdit;

  public final TitleBackBar titleBar;

  /**
   * The four RadioButton parameters are adjacent and share a type (Three, One, Two, Four), so
   * their order must match what ScrollRadioBinding passes, slots 13, 11, 12 and 14; a swap
   * compiles but binds the wrong button.
   */
  public ScrollRadioBindingBase(View _root,
      ImageView backImage, TextView actionText, TextView captionText, ImageView iconImage,
      RadioButton radioButtonThree, RadioButton radioButtonOne, RadioButton radioButtonTwo,
      RadioButton radioButtonFour, TextView subtitleText, ImageView iconImageEdit,
      TitleBackBar titleBar) {
    super(null, _root, 0);
    this.backImage = backImage;
    this.actionText = actionText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonFour = radioButtonFour;
    this.subtitleText = subtitleText;
    this.iconImageEdit = iconImageEdit;
    this.titleBar = titleBar;
  }
}
