/*
 * Holds 18 views of the settings layout as final public fields, each set once from the matching
 * constructor argument after the superclass constructor has run. Callers pass the views in
 * parameter order. Several parameters share a type (six TextViews, four RadioButtons), so swapping
 * two of one type compiles but binds the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;


import com.valsanor.photocompression.customView.TitleBackBar;

public abstract class EditSettingsBindingBase extends LayoutBinding {
  public final ImageView backImage;

  /**
   * In EditSettingsBinding, scaleSeekTwo comes from slot 20 (scaleSeek_two) and scaleSeekOne from
   * slot 11 (scaleSeek_one).
   */
  public final SeekBar scaleSeekTwo;

  public final SeekBar scaleSeekOne;

  public final TextView actionText;

  public final TextView captionText;

  public final ImageView iconImage;

  public final RadioButton radioButtonThree;

  public final RadioButton radioButtonOne;

  public final RadioButton radioButtonTwo;

  public final RadioButton radioButtonFour;

  public final EditText manualEditTwo;

  public final TextView degreeHintText;

  public final TextView scaleHintText;

  public final TextView scaleValueText;

  public final EditText manualEditOne;

  public final TextView subtitleText;

  public final ImageView iconImageEdit;

  public final TitleBackBar titleBar;

  /**
   * Parameter order differs from field order; EditSettingsBinding supplies slot 4 first as
   * backImage and slot 1 last as titleBar.
   */
  public EditSettingsBindingBase(View _root,
      ImageView backImage, SeekBar scaleSeekTwo, SeekBar scaleSeekOne, TextView actionText,
      TextView captionText, ImageView iconImage, RadioButton radioButtonThree,
      RadioButton radioButtonOne, RadioButton radioButtonTwo, RadioButton radioButtonFour,
      EditText manualEditTwo, TextView degreeHintText, TextView scaleHintText,
      TextView scaleValueText, EditText manualEditOne, TextView subtitleText,
      ImageView iconImageEdit, TitleBackBar titleBar) {
    // The fields are assigned only after this call, so they are still null while the superclass
    // constructor runs.
    super(null, _root, 0);
    this.backImage = backImage;
    this.scaleSeekTwo = scaleSeekTwo;
    this.scaleSeekOne = scaleSeekOne;
    this.actionText = actionText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonFour = radioButtonFour;
    this.manualEditTwo = manualEditTwo;
    this.degreeHintText = degreeHintText;
    this.scaleHintText = scaleHintText;
    this.scaleValueText = scaleValueText;
    this.manualEditOne = manualEditOne;
    this.subtitleText = subtitleText;
    this.iconImageEdit = iconImageEdit;
    this.titleBar = titleBar;
  }
}
