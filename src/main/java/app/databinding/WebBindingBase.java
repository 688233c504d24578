/*
 * Exposes the title bar and web view as final fields, stored as passed by the constructor, which
 * hands the root view on to LayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import com.valsanor.photocompression.customView.TitleBackBar;

/** Views of the web page screen (activity_web). */
public abstract class WebBindingBase extends LayoutBinding {
  public final TitleBackBar titleBar;
  public final WebView webView;

  public WebBindingBase(View _root, TitleBackBar titleBar, WebView webView) {
    super(null, _root, 0);
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
