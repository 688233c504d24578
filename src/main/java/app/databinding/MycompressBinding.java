package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of a saved-image list: the folder line and the list. */
public abstract class MycompressBinding extends LayoutBinding {
  public final TextView pathText;
  public final RecyclerView recyclerView;

  public MycompressBinding(View _root, TextView pathText, RecyclerView recyclerView) {
    super(null, _root, 0);
    this.pathText = pathText;
    this.recyclerView = recyclerView;
  }
}
