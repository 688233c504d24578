/*
 * Keeps the nine home tiles as plain, final, public Views, set once from the concrete binding;
 * callers can attach click listeners without casts.
 */
package app.databinding;

import android.view.View;

/** Tiles of the home tab (fragment_home). */
public abstract class FragmentHomeBinding extends LayoutBinding {
  public final View compress;
  public final View lubanCompress;
  public final View ratioCompress;
  public final View convertFormat;
  public final View pickImage;
  public final View imageToPdf;
  public final View card;
  public final View matting;
  public final View setting;

  /**
   * The parameters follow slots 1 to 9 of FragmentHomeBindingImpl, and all of them share the View
   * type, so a swapped order would still compile.
   */
  public FragmentHomeBinding(View _root, View compress, View lubanCompress, View ratioCompress, View convertFormat, View pickImage, View imageToPdf, View card, View matting, View setting) {
    super(null, _root, 0);
    this.compress = compress;
    this.lubanCompress = lubanCompress;
    this.ratioCompress = ratioCompress;
    this.convertFormat = convertFormat;
    this.pickImage = pickImage;
    this.imageToPdf = imageToPdf;
    this.card = card;
    this.matting = matting;
    this.setting = setting;
  }
}
